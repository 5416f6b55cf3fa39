/*
 * Lets callers that pass their inputs as an array, a nullable saver and an untyped init function
 * reach rememberSaveable, and returns the remembered value.
 */
@file:Suppress("UNCHECKED_CAST")

package saveable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.autoSaver
import androidx.compose.runtime.saveable.rememberSaveable
import app.ui3.runComposable

// Readable renamed names of androidx.compose.runtime.saveable (see /work/shared/names.tsv).

typealias SaveScope = SaverScope
typealias StateHolder = SaveableStateHolder

/** RememberSaveableKt. */
object Saveables {
    /**
     * rememberSaveable(inputs, saver, init, composer, changed, mask) for a compiled-form caller;
     * R8 dropped key, which mask bit 2 defaults (null); bit 1 defaults the saver (autoSaver).
     */
    @JvmStatic fun rememberSaveable(
        inputs: Array<out Any?>, saver: Saver<*, *>?, init: Function0<*>, composer: Composer, changed: Int, mask: Int
    ): Any? {
        var value: Any? = null
        // The remembered value leaves the lambda through value, which the method returns after
        // runComposable.
        runComposable(composer, 0) {
            // Example: mask 2 uses autoSaver even when a saver is given, and mask 0 with a null
            // saver uses it too. A change among inputs discards the saved value and runs init
            // again.
            value = rememberSaveable(
                *inputs,
                saver = if (mask and 2 != 0 || saver == null) autoSaver() else saver as Saver<Any, out Any>,
                init = init.cast<() -> Any>()
            )
        }
        return value
    }
}

/** A function object from compiled code taken as a function type: unchecked, no arity check. */
private fun <T> Any?.cast(): T = this as T
