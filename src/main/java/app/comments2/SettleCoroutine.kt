/*
 * Ends a swipe gesture: fires a callback if the offset is at or past the negative threshold, hides
 * the visibility flag, then springs the offset back to zero; SettleCoroutine wraps it as a launch
 * block.
 */
package app.comments2
import androidx.compose.animation.*

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState

suspend fun settle(
    animatable: Animatable<Float, AnimationVector1D>,
    threshold: Float,
    onSettled: () -> Unit,
    visibleState: MutableState<Boolean>,
) {
    // The check must run before animateTo, since the animation ends with the value at 0.
    if (animatable.value <= -threshold) onSettled()
    visibleState.value = false
    animatable.animateTo(0f, spring(stiffness = 10000f))
}

/** The launch block of [settle], built by [LaunchCoroutineAction]; the continuation argument is unused. */
class SettleCoroutine(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val threshold: Float,
    private val onSettled: () -> Unit,
    private val visibleState: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = settle(animatable, threshold, onSettled, visibleState)
}
