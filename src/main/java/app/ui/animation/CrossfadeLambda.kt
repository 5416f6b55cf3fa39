/*
 * Wraps a call to a_2.a as a two-argument composable lambda so the call can be stored and run
 * again later. The seven fields are captured at construction and forwarded on every invocation
 * together with the composer. The constructor's changedFlags argument is not kept, and the flags
 * passed on are derived from a fixed constant.
 */
package app.ui.animation
import ui.*
import androidx.compose.animation.*
import runtime.*
import transitions.*
import lambdas.*

import kotlin.jvm.internal.Lambda
import lambdas.ComposableBlock
import runtime.ComposeRuntime
import runtime.Composer
import transitions.AnimationTransition
import ui.Modifier

class CrossfadeLambda(
    @JvmField val selectionTracker: AnimationTransition,
    @JvmField val content: Function1<Any?, Any?>,
    @JvmField val modifier: Modifier,
    @JvmField val style: EnterSpec,
    @JvmField val config: ExitSpec,
    @JvmField val overlay: Function2<Any?, Any?, Any?>,
    @JvmField val background: ComposableBlock,
    changedFlags: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(composerValue: Any?, changedValue: Any?): Any? {
        // The second argument must be a Number, or the cast throws, but its value is never read.
        val composer = composerValue as Composer
        (changedValue as Number).toInt()
        val flags = ComposeRuntime.updateChangedFlags(12582913)
        androidx.compose.animation.a_2.a(selectionTracker, content, modifier, style, config, overlay, background, composer, flags)
        return Unit
    }
}
