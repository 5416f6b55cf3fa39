/*
 * Always throws IllegalStateException, reporting that LocalLifecycleOwner is not present.
 */
package ui.lifecycle

object LocalLifecycleOwnerDefault : Function0<Nothing> {

    override fun invoke(): Nothing {
        throw IllegalStateException(
            "CompositionLocal LocalLifecycleOwner not present"
        )
    }
}
