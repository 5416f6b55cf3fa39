package app.comments2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.di.AppContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GroupTopicContent(
    private val pager: CommentThreadState,
    private val viewModel: GroupTopicCommentViewModel,
    private val groupId: Int?,
    private val subject: String,
    private val body: String,
    private val tag: String,
    private val category: String,
    private val onAction: (String) -> Unit,
    private val shareState: MutableState<Boolean?>,
    private val scope: CoroutineScope,
    private val repository: AppContainer,
    private val likeState: MutableState<Boolean?>,
    private val filterState: MutableState<Int>,
    private val sortState: MutableState<SortMode>,
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        // The topic header is always the first row, ahead of the comment items.
        p1.item { GroupTopicHeader(viewModel, pager, shareState) }
        // The arguments are positional, so their order must match commentListItems exactly.
        commentListItems(
            p1,
            pager.getComments(),
            pager.totalCount.intValue,
            viewModel.loading.value,
            pager.canComment(),
            groupId,
            subject,
            body,
            tag,
            category,
            pager.likedMap,
            pager.likesTotalMap,
            pager.getScrollTarget(),
            { sticky: Boolean ->
                viewModel.viewModelScope.launch { viewModel.updateSticky(sticky) }
            },
            onAction,
            GroupTopicNameAction(scope, repository, onAction, 0),
            { likeState.value = it },
            { pager.loadMore() },
            { id: Int -> pager.toggleCommentLike(id) },
            { id: Int -> pager.loadAnchorContext(id) },
            { id: Int -> pager.setFilterUserId(id) },
            { value: Int -> filterState.value = value },
            { sortState.value = it },
            { id: Int -> pager.setScrollTarget(id) },
        )
    }
}
