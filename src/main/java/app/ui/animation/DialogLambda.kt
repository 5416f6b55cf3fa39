/*
 * Restartable composable lambda that calls one of two AnimatedWidgets crossfade overloads, chosen
 * by kind. stateValue and parameter are typed loosely and cast at call time, so kind must match
 * what was stored. Kind 0 expects a Boolean and a String label. Any other kind expects an
 * AnimationTransition and a one-argument selector.
 */
package app.ui.animation
import ui.*
import runtime.*
import transitions.*
import lambdas.*
import widgets.*

import kotlin.jvm.internal.Lambda
import lambdas.ComposableBlock
import runtime.ComposeRuntime
import runtime.Composer
import transitions.AnimationTransition
import transitions.FiniteSpec
import ui.Modifier
import widgets.AnimatedWidgets

class DialogLambda(
    @JvmField val stateValue: Any?,
    @JvmField val modifier: Modifier,
    @JvmField val state: FiniteSpec,
    @JvmField val parameter: Any?,
    @JvmField val background: ComposableBlock,
    @JvmField val flags: Int,
    @JvmField val kind: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(composerValue: Any?, changedValue: Any?): Any? {
        // Only 0 is tested, so every other kind value takes the transition branch.
        when (kind) {
            0 -> {
                val composer = composerValue as Composer
                (changedValue as Number).toInt()
                val target = this.stateValue as Boolean?
                val label = parameter as String?
                val updatedFlags = ComposeRuntime.updateChangedFlags(this.flags or 1)
                // The flags passed here are the stored flags with bit 0 forced on, the same
                // pattern the restart lambdas in UiHelpers use.
                AnimatedWidgets.crossfadeValue(target, modifier, state, label, background, composer, updatedFlags)
                return Unit
            }
            else -> {
                val composer = composerValue as Composer
                (changedValue as Number).toInt()
                val transition = this.stateValue as AnimationTransition?
                val selector = parameter as Function1<Any?, Any?>?
                val updatedFlags = ComposeRuntime.updateChangedFlags(this.flags or 1)
                AnimatedWidgets.crossfadeTransition(transition, modifier, state, selector, background, composer, updatedFlags)
                return Unit
            }
        }
    }
}
