/*
 * Zero-argument predicate over one AnimationTransition. Kind 0 reports whether the transition both
 * sits in and targets PostExit. Any other kind reports whether it is still running.
 */
package app.ui.animation
import transitions.*

import kotlin.jvm.internal.Lambda
import transitions.AnimationTransition

class ExitStateCheck(
    @JvmField val state: AnimationTransition,
    @JvmField val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val state = this.state
                val current = state.currentState
                val postExit = TransitionPhase.PostExit
                // This is an identity comparison, so both states must be the same PostExit
                // instance.
                return current === postExit && state.targetState === postExit
            }
            else -> return this.state.isRunning()
        }
    }
}
