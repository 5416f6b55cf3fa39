/*
 * Sends one like toggle and writes the returned liked flag and total into the view model's maps,
 * keyed by homeId. On failure, the caller's pre-request values are restored and onError is called.
 * Every path clears the item's pendingLikes entry.
 */
package app.auth

import app.data.repo.FeedItem
import com.brirevo.app.data.api.LikeResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class LikeToggleCoroutine(
    private val viewModel: FeedViewModel,
    private val item: FeedItem,
    private val previousLiked: Boolean,
    private val previousTotal: Int,
    private val onError: (Throwable) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val outcome = runCatching {
            val result: LikeResult = viewModel.container.likeApi().toggleLike(item.targetId, item.type)
            viewModel.liked[item.homeId] = result.liked
            viewModel.likeTotals[item.homeId] = result.total
        }
        val error = outcome.exceptionOrNull()
        // runCatching also catches cancellation. Here it is rethrown after the pending entry is
        // removed, with no rollback and no call to onError.
        if (error is CancellationException) {
            viewModel.pendingLikes.remove(item.homeId)
            throw error
        }
        if (error != null) {
            // Roll back to the state shown before the request
            viewModel.liked[item.homeId] = previousLiked
            viewModel.likeTotals[item.homeId] = previousTotal
            onError(error)
        }
        viewModel.pendingLikes.remove(item.homeId)
    }
}
