/*
 * Aliases and thin accessors over Compose animation core. They cover the parts of a two-component
 * vector, a transition state's current value, whether a transition is running, a disposal result
 * that ends a transition, and a spring builder that honours a defaults mask. In the spring
 * builder, stiffness is always medium. For example, mask 5 sets bits 1 and 4, which gives a spring
 * with no bounce and no visibility threshold, keeping neither caller value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package transitions
import androidx.compose.animation.*
import transition.*

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TransitionState
import androidx.compose.animation.core.spring
import androidx.compose.runtime.DisposableEffectResult

// Readable renamed names of androidx.compose.animation.core (see /work/shared/names.tsv).

typealias AnimationTransition = Transition<Any?>
typealias FiniteSpec = FiniteAnimationSpec<Any?>
typealias Segment = Transition.Segment<Any?>
typealias Vector2 = AnimationVector2D
typealias Vector4 = AnimationVector4D
typealias TransitionPhase = androidx.compose.animation.EnterExitState
typealias EnterSpec = androidx.compose.animation.EnterTransition
typealias ExitSpec = androidx.compose.animation.ExitTransition

/**
 * v1 and v2 are the two components; for an Offset animation, they are x and y.
 */
val AnimationVector2D.first: Float get() = v1
val AnimationVector2D.second: Float get() = v2

/**
 * The state the transition currently shows, which lags behind the target while an animation runs.
 */
fun TransitionState<*>.currentState(): Any? = currentState
fun Transition<*>.isRunning(): Boolean = isRunning

/**
 * The onDispose results of updateTransition (kind 0) and rememberTransition (kind 1), merged by
 * R8: both end the transition with onDisposed().
 */
fun TransitionDisposer(transition: Transition<*>, kind: Int): DisposableEffectResult =
    object : DisposableEffectResult {
        // The kind does not change what happens: leaving composition always calls onDisposed on
        // the transition.
        override fun dispose() = transition.onDisposed()
    }

/** AnimationSpecKt. */
object Specs {
    /**
     * spring$default(dampingRatio, visibilityThreshold, mask): R8 dropped stiffness; mask bits 0, 1
     * and 2 default dampingRatio, stiffness and visibilityThreshold.
     */
    @JvmStatic fun spring(dampingRatio: Float, visibilityThreshold: Any?, mask: Int): SpringSpec<Any?> = spring(
        if (mask and 1 != 0) Spring.DampingRatioNoBouncy else dampingRatio,
        Spring.StiffnessMedium,
        if (mask and 4 != 0) null else visibilityThreshold
    )
}
