/*
 * Feeds the view model's messages and paging flags into CommentsSection and uses pullState's user
 * id as the current user id. Edit is routed to MessageActionHandler kind 2, which copies the
 * message text into the query and sets it as the jump target. Reply is routed to kind 3, which
 * quotes the message into the query. The actions callback stores the chosen message in pageState.
 */
package app.chat
import app.comments.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.comments.CommentActions
import com.brirevo.app.data.api.PmItemDto
import com.brirevo.app.data.api.UserDto

@Composable
fun BoxScope.PullToRefreshContent(
    viewModel: ChatViewModel,
    scrollState: CommentActions,
    topPadding: Long,
    bottomPadding: Long,
    sidePadding: Long,
    onLoadMore: (Any?) -> Unit,
    pullState: State<UserDto?>,
    pageState: MutableState<PmItemDto?>
) {
    CommentsSection(
        comments = viewModel.getMessages(),
        scroll = scrollState,
        currentUserId = pullState.value?.userId,
        topPad = topPadding,
        bottomPad = bottomPadding,
        maxTextWidthDp = sidePadding,
        loadingMore = viewModel.isBusy.value,
        hasMore = viewModel.hasMore.value,
        onLoadMore = onLoadMore,
        onEdit = remember(viewModel) { MessageActionHandler(viewModel, 2) },
        actionsFor = remember { { comment: PmItemDto -> pageState.value = comment } },
        onReply = remember(viewModel) { MessageActionHandler(viewModel, 3) },
        header = null
    )
}
