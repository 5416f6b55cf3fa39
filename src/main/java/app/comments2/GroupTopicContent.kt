/*
 * Fills a `LazyListScope` for the topic screen when invoked. It always adds one header item first,
 * then hands the comment rows to `commentListItems`. That call gets the pager's current lists and
 * maps, the topic fields passed into this class, and a set of callbacks. The callbacks are either
 * `CommentsCallbackFactory`/`CommentsCallbackFactoryB` instances bound to the pager with a number,
 * or lambdas that write into the like, filter and sort state holders.
 */
package app.comments2
import pager.*
import androidx.compose.foundation.*
import androidx.lifecycle.*
import p1.*

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.di.AppContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GroupTopicContent(
    private val pager: CommentComposerViewModel,
    private val viewModel: GroupTopicCommentViewModel,
    private val groupId: Int?,
    private val subject: String,
    private val body: String,
    private val tag: String,
    private val category: String,
    private val onAction: (Any?) -> Unit,
    private val shareState: MutableState<Any?>,
    private val scope: CoroutineScope,
    private val repository: AppContainer,
    private val likeState: MutableState<Any?>,
    private val filterState: MutableState<Any?>,
    private val sortState: MutableState<Any?>,
) : (LazyListScope) -> Unit {
    /**
     * Each value is read when `invoke` runs, so the list reflects the state at that moment,
     * including `viewModel.loading`.
     */
    override fun invoke(p1: LazyListScope) {
        p1.item { GroupTopicHeader(viewModel, pager, shareState) }
        // Arguments are matched by position. The same numbers (14, 15) appear with both factory
        // classes, so both the class and the number decide which callback lands in each slot.
        commentListItems(
            p1,
            pager.comments,
            pager.totalCount,
            viewModel.loading.value,
            pager.isLoadingMore,
            groupId,
            subject,
            body,
            tag,
            category,
            pager.likedMap,
            pager.likesTotalMap,
            pager.scrollTarget,
            CommentsCallbackFactoryB(pager, 14),
            onAction,
            CommentsCallbackFactory(pager, 18),
            { likeState.value = it },
            CommentsCallbackFactoryB(pager, 15),
            CommentsCallbackFactory(pager, 15),
            CommentsCallbackFactory(pager, 16),
            CommentsCallbackFactory(pager, 17),
            { filterState.value = it },
            { sortState.value = it },
            CommentsCallbackFactory(pager, 14),
        )
    }
}
