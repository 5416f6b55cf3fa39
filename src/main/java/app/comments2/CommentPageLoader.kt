/*
 * Pages comments into the view model until the target comment id appears, the total is reached, a
 * fetch fails or yields nothing, or 20 rounds pass; every exit ends with scrollToPendingTarget.
 */
package app.comments2

import app.ui3.dedupeComments
import com.brirevo.app.data.api.CommentDto

class CommentPageLoader(
    private val viewModel: CommentComposerViewModel,
    private val commentId: Int,
) {

    // Loads up to 20 more pages until the target comment is present or nothing is left to load.
    suspend fun load() {
        repeat(20) {
            val comments = viewModel.comments
            if (comments.isNotEmpty() && comments.any { it.commentId == commentId }) {
                viewModel.scrollToPendingTarget()
                return
            }
            // Stops once the loaded count reaches totalCount, so no request is made past the end.
            if (viewModel.comments.size >= viewModel.totalCount) {
                viewModel.scrollToPendingTarget()
                return
            }
            // The loading flag brackets fetchPage, which catches its own errors, so the flag is
            // always reset.
            viewModel.isLoadingMore = true
            val loaded = fetchPage()
            viewModel.isLoadingMore = false
            if (!loaded) {
                viewModel.scrollToPendingTarget()
                return
            }
        }
        viewModel.scrollToPendingTarget()
    }

    private suspend fun fetchPage(): Boolean = runCatching {
        val page = viewModel.request.leadingContent(viewModel.pageCount)
        val fetched = page.first
        val existing = viewModel.comments
        val existingIds = existing.map { item -> item.commentId }.toSet()
        // Fetched comments already held are dropped, then the new ones go before the existing
        // ones.
        val unique = fetched.filter { item -> item.commentId !in existingIds }
        viewModel._comments.value = (unique + existing).dedupeComments()
        viewModel.setTotalCount(page.second)
        viewModel._pageCount.intValue += fetched.size
        viewModel.mergeLikeState(fetched, false)
        fetched.isNotEmpty()
    }.getOrDefault(false)
}
