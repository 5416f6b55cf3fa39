package app.comments2
import androidx.compose.animation.*
import u.*

import androidx.compose.animation.core.Animatable
import kotlinx.coroutines.CoroutineScope

// Sets the subscription flag and stores the returned value; always clears the toggling state.
internal suspend fun CoroutineScope.setSubscribed(state: CommentComposerViewModel, enabled: Boolean) {
    try {
        val result = state.repository.beonApi().setCommentSubscribed(state.request.hint, state.request.maxLength, enabled)
        // The value returned for the subscription request is stored as the comment permission
        // flag.
        state.canComment = result == true
    } catch (error: Throwable) {
        state.showError(error, isFatal = false)
    }
    // Cleared on both outcomes; failures are reported without a dialog.
    state.isToggling = false
}

// Sets the blog entry's fixed state and updates the current post with the result.
internal suspend fun CoroutineScope.setBlogFixed(owner: CommentViewModel, enabled: Boolean) {
    try {
        val result = owner.repository.beonApi().setBlogEntryFixed(owner.postId, enabled)
        val current = owner.post
        // A missing current post leaves the state null rather than keeping the old value.
        owner.postState.value = current?.withFixed(result.fixed)
    } catch (error: Throwable) {
        // Failures go to the owner's handler and leave the post state unchanged.
        owner.handleException(error)
    }
}

// Animates the scale to 1 when visible, otherwise to 0.8
internal suspend fun CoroutineScope.animateScale(state: Animatable<Float, *>, visible: Boolean, spec: u.q1_2<Float>) {
    // Hidden content keeps 80% of its size rather than collapsing to zero.
    val target = if (visible) 1f else 0.8f
    state.animateTo(target, spec)
}
