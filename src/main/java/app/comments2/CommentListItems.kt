/*
 * Fills a thread's lazy list with comment rows and offers helpers to find and scroll to a comment.
 * commentListItems runs inside the list's builder, after the caller's header rows. The same header
 * count must then go to findCommentIndex and scrollToComment, which add it to a comment's
 * position. CommentsScaffold gives the list whatever column height is left over.
 */
package app.comments2
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.di.AppContainer
import app.ui3.ComposeComponents
import com.brirevo.app.data.api.CommentDto

/**
 * The comment rows of a thread, added to a lazy list after its header: a spinner while the first
 * page loads, the empty texts when there is no comment, else one [CommentItemContent] per comment
 * and, while the server holds more than is loaded, a "load more" button ([loadMoreText], or
 * [loadingText] while [isLoadingMore]) that calls [onExpand] with the last loaded comment.
 * [onMore] shares a comment, [onExpand] loads the comments after it.
 */
fun commentListItems(
    scope: LazyListScope,
    comments: List<CommentDto>,
    totalCount: Int,
    isLoading: Boolean,
    isLoadingMore: Boolean,
    currentUserId: Int?,
    emptyText: String,
    loadMoreText: String,
    loadingText: String,
    emptySubText: String,
    likedMap: Map<Int, Boolean>,
    likesTotalMap: Map<Int, Int>,
    highlightedCommentId: Int?,
    canLike: (CommentDto) -> Boolean,
    onProfile: (CommentDto) -> Unit,
    onMention: (CommentDto) -> Unit,
    onMore: (CommentDto) -> Unit,
    canReply: (CommentDto) -> Boolean,
    onReply: (CommentDto) -> Unit,
    onEdit: (CommentDto) -> Unit,
    onExpand: (CommentDto) -> Unit,
    onReport: (CommentDto) -> Unit,
    onDelete: (CommentDto) -> Unit,
    onLike: (CommentDto) -> Unit,
) {
    // With no comments, a single fixed-key item replaces the rows: a spinner while loading, the
    // empty texts otherwise. The early return also guarantees that comments.last() below has an
    // element.
    if (comments.isEmpty()) {
        scope.item(key = "comments_state") {
            if (isLoading) {
                ComposeComponents.progressIndicator(Modifier.fillMaxWidth().padding(16.dp))
            } else {
                app.ui3.titledHeader(emptyText, emptySubText, Modifier.fillMaxWidth().padding(16.dp))
            }
        }
        return
    }
    // Rows are keyed by commentId, so ids must be unique within the list, as Compose rejects
    // duplicate keys. The key also lets the scroll position stay on a comment when rows are
    // inserted before it.
    scope.items(comments.size, key = { index -> comments[index].commentId }) { index ->
        CommentItemContent(
            comments, likedMap, likesTotalMap, highlightedCommentId, canLike, canReply, comments,
            onReply, onLike, onReport, onEdit, onDelete, onMention, onProfile, onMore, onExpand, currentUserId,
        ).invoke(this, index)
    }
    // The load-more row shows while fewer comments are loaded than the total. For example, 20
    // loaded of 45 shows it; 45 of 45 does not.
    if (comments.size < totalCount) {
        scope.item(key = "comments_more") {
            // Loading more always continues after the last loaded comment.
            ToggleItemContent(isLoadingMore, loadingText, loadMoreText) { onExpand(comments.last()) }
                .invoke(this, currentComposer, 0)
        }
    }
}

/** The comment list's slot in a thread screen's column: it takes the height the input bar leaves. */
@Composable
fun ColumnScope.CommentsScaffold(navigator: AppContainer, content: @Composable () -> Unit) {
    // weight(1f) takes the column's leftover height, so the input bar placed after this box keeps
    // its own size.
    androidx.compose.foundation.layout.Box(Modifier.weight(1f).fillMaxWidth()) { content() }
}

/**
 * Index in a thread's lazy list of the comment [targetId] (or, with no target, of the first
 * comment): [headerCount] rows come before the comments, [offset] is added on top.
 */
fun findCommentIndex(headerCount: Int, offset: Int, targetId: Int?, comments: List<CommentDto>): Int {
    // An unknown target falls back to the first comment, because indexOfFirst gives -1, which is
    // coerced to 0. With headerCount 1, offset 0 and the target third in the list, the result is 1
    // + 0 + 2 = 3.
    val index = if (targetId == null) 0 else comments.indexOfFirst { it.commentId == targetId }.coerceAtLeast(0)
    return headerCount + offset + index
}

/** Scrolls [listState] to the comment [targetId] of [comments] behind [headerCount] header rows. */
suspend fun scrollToComment(listState: LazyListState, headerCount: Int, targetId: Int, comments: List<CommentDto>) {
    // This only scrolls when the target is loaded, so the first-comment fallback of
    // findCommentIndex never applies here. A missing target leaves the list where it is.
    if (comments.any { it.commentId == targetId }) {
        listState.animateScrollToItem(findCommentIndex(headerCount, 0, targetId, comments))
    }
}
