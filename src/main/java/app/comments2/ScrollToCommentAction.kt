package app.comments2
import androidx.compose.foundation.*

import com.brirevo.app.data.api.CommentDto
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.first

/**
 * Scrolls the comment list when the first loaded comment changes to a different one
 * after an earlier load, and remembers the first comment ID either way.
 *
 * @param shouldScroll Whether this action runs at all
 * @param comments Loaded comments
 * @param hasScrollTarget True when another scroll target is pending; suppresses the scroll
 * @param listState The LazyListState controlling the list
 * @param currentTopLevelPage Item count the list has to exceed before scrolling; also used for the index lookup
 * @param currentPoolEntryCount Passed to the index lookup
 * @param lastScrolledCommentId State holder for last scrolled comment ID (mutable)
 * @param isInitialTopLevelListReady True once the initial top-level page is stable
 */
suspend fun ScrollToCommentAction(
    shouldScroll: Boolean,
    comments: List<CommentDto>,
    hasScrollTarget: Boolean,
    listState: LazyListState,
    currentTopLevelPage: Int,
    currentPoolEntryCount: Int,
    lastScrolledCommentId: MutableState<Int?>,
    isInitialTopLevelListReady: MutableState<Boolean>
) {
    if (!shouldScroll) return

    val firstComment = comments.firstOrNull()
    val currentFirstCommentId = firstComment?.commentId
    // An empty list resets the remembered ID, so the next non-empty load counts as an initial load
    // and does not scroll.
    if (currentFirstCommentId == null) {
        lastScrolledCommentId.value = null
        return
    }

    // A null remembered ID marks the first load, which records the ID without scrolling.
    val isInitialLoad = lastScrolledCommentId.value == null

    if (!isInitialLoad &&
        currentFirstCommentId != lastScrolledCommentId.value &&
        isInitialTopLevelListReady.value &&
        !hasScrollTarget &&
        comments.isNotEmpty()
    ) {
        // Wait until the list has laid out enough items before scrolling
        snapshotFlow { listState.layoutInfo.totalItemsCount }.first { it > currentTopLevelPage }

        val targetEntryIndex = findCommentIndex(
            currentTopLevelPage,
            currentPoolEntryCount,
            null,
            comments
        )
        listState.animateScrollToItem(targetEntryIndex)
        // Records the new first ID so the same comment does not trigger a second scroll.
        lastScrolledCommentId.value = currentFirstCommentId
        return
    }

    // Reached when any scroll condition fails; the ID is still recorded so a later change is
    // measured against it.
    lastScrolledCommentId.value = currentFirstCommentId
}
