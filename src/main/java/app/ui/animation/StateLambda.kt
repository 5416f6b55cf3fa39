/*
 * One-argument lambda over an AnimationTransition, chosen by kind. Kind 0 tests whether a value
 * differs from the target state. Kind 1 and any other kind return a TransitionDisposer tagged 0 or
 * 1.
 */
package app.ui.animation
import runtime.*
import transitions.*

import kotlin.jvm.internal.Lambda
import runtime.EffectScope
import transitions.AnimationTransition
import transitions.TransitionDisposer

class StateLambda(
    @JvmField val state: AnimationTransition,
    @JvmField val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> return value != state.targetState
            1 -> {
                // Only the type is checked, so a non-EffectScope argument throws
                // ClassCastException.
                value as EffectScope
                return TransitionDisposer(state, 0)
            }
            else -> {
                value as EffectScope
                return TransitionDisposer(state, 1)
            }
        }
    }
}
