/*
 * Sends a like toggle for one comment and writes the returned liked flag and total into the view
 * model's per-comment maps. The comment's id is removed from pendingLikeIds on each exit path,
 * cancellation included.
 */
package app.comments2

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

// Toggles a like; on failure restores the previous liked state and total, then reports the error.
internal suspend fun CoroutineScope.likeToggle(state: CommentComposerViewModel, commentId: Int, previousLiked: Boolean, previousLikes: Int) {
    try {
        val result = state.repository.likeApi().toggleLike(commentId, state.request.label)
        state.likedMap[commentId] = result.liked
        state.likesTotalMap[commentId] = result.total
    } catch (error: Throwable) {
        // Cancellation skips the rollback and the error report. It only clears the pending id,
        // then rethrows so the coroutine still cancels.
        if (error is CancellationException) {
            state.pendingLikeIds.remove(commentId)
            throw error
        }
        state.likedMap[commentId] = previousLiked
        state.likesTotalMap[commentId] = previousLikes
        state.showError(error, isFatal = false)
    }
    state.pendingLikeIds.remove(commentId)
}
