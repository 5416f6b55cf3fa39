/*
 * Moves an animatable offset by one drag delta and shows a visibility flag once the offset passes
 * a negative threshold; DragSettleCoroutine wraps that step as a coroutine launch block.
 */
package app.comments2
import androidx.compose.animation.*
import app.haptics.*
import app.math.*

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import app.haptics.Feedback
import app.math.softBound

suspend fun dragSettle(
    animatable: Animatable<Float, AnimationVector1D>,
    delta: Float,
    threshold: Float,
    vibrator: Feedback,
    visibleState: MutableState<Boolean>,
) {
    val newTarget = animatable.value + delta
    // With threshold 100 the bounds passed to softBound are -150 and 0.
    val softened = softBound(newTarget, -threshold * 1.5f, 0f)
    // The hidden check lets the haptic fire only on the step that crosses the threshold, not on
    // every later step past it.
    if (!visibleState.value && softened <= -threshold) {
        vibrator.perform(0)
        visibleState.value = true
    }
    if (softened > -threshold) visibleState.value = false
    // Snapping applies the value at once, without animation.
    animatable.snapTo(softened)
}

/** The launch block of [dragSettle], built by [ScrollLaunchFunction]; the continuation argument is unused. */
class DragSettleCoroutine(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val delta: Float,
    private val threshold: Float,
    private val vibrator: Feedback,
    private val visibleState: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = dragSettle(animatable, delta, threshold, vibrator, visibleState)
}
