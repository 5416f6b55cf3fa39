/*
 * Builds a new NewInstance on every invoke and keeps no state of its own.
 */
package app.ui.lambdas

object NewInstanceFactory : Function0<NewInstance> {
    override fun invoke() = NewInstance()
}
