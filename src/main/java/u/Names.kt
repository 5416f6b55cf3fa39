/*
 * Aliases and forwarders over Compose animation core for callers that pass a defaults mask instead
 * of using Kotlin default arguments. Each masked call tests one bit per parameter and uses the
 * library default when that bit is set. For example, tween with mask 6 keeps only the duration,
 * with zero delay and FastOutSlowInEasing. animate with bit 8 set ignores the spec passed in and
 * uses a default spring. When a bit is clear, a null easing or spec throws NullPointerException.
 * It also reads an Animatable's value, asks a vectorized spec for the velocity at a play time, and
 * turns a snackbar duration into the index used to switch over it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package u
import androidx.compose.animation.*

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.MutatorMutex
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.VectorizedAnimationSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.material3.SnackbarDuration

// Renamed names of androidx.compose.animation.core (see /work/shared/names.tsv).

/** A function object from compiled code taken as a function type: unchecked, no arity check. */
private fun <T> Any?.cast(): T = this as T

typealias b_2 = Animatable<Any?, *>
typealias i_2 = AnimationSpec<Any?>
typealias k_2 = AnimationVector1D
typealias q1_2<T> = FiniteAnimationSpec<T>
typealias f0_2 = InfiniteTransition
typealias m1_2 = Transition<Any?>
typealias u0_2 = SeekableTransitionState<Any?>
typealias m0_2 = SeekableTransitionState.SeekingAnimationState
typealias t1_2 = VectorizedAnimationSpec<AnimationVector>
typealias l0_2 = MutatorMutex

/** VectorizedAnimationSpec.getVelocityFromNanos. */
fun VectorizedAnimationSpec<AnimationVector>.e(
    playTimeNanos: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector
): AnimationVector = getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)

/** Animatable.value. */
fun Animatable<*, *>.d(): Any? = value

/** AnimationSpecKt + SuspendAnimationKt (R8 merged). */
object c_2 {
    /** tween$default(durationMillis, delayMillis, easing, mask): mask bits 1, 2 = delay, easing defaulted. */
    @JvmStatic fun p(durationMillis: Int, delayMillis: Int, easing: androidx.compose.animation.core.Easing?, mask: Int) =
        tween<Float>(
            durationMillis,
            if (mask and 2 != 0) 0 else delayMillis,
            if (mask and 4 != 0) FastOutSlowInEasing else easing!!
        )

    /**
     * animate$default(initialValue, targetValue, animationSpec, block, mask): R8 dropped
     * initialVelocity, which mask bit 2 defaults (0f).
     */
    @JvmStatic suspend fun d(
        initialValue: Float, targetValue: Float, animationSpec: AnimationSpec<Float>?, block: Function2<*, *, *>, mask: Int
    ) = animate(
        initialValue, targetValue,
        animationSpec = if (mask and 8 != 0) spring() else animationSpec!!,
        block = block.cast<(Float, Float) -> Unit>()
    )
}

/** SnackbarHostKt's switch over SnackbarDuration: Short 0, Long 1, Indefinite 2. */
object f_2 {
    /**
     * The ordinal follows declaration order, so the Short 0, Long 1, Indefinite 2 numbering holds
     * only while SnackbarDuration keeps that order.
     */
    @JvmStatic fun c(duration: SnackbarDuration): Int = duration.ordinal
}
