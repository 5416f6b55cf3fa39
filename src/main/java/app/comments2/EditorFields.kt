/*
 * Fills the list scope it is given for the comments screen. It adds one header item drawn by
 * PostScreenLambda, then passes current comment data and a set of callbacks to commentListItems.
 * Each call reads fresh values from the composer view model and the screen state, so invoking the
 * same object again rebuilds the list from the latest data.
 */
package app.comments2
import vd.*
import b0.*

import androidx.compose.runtime.MutableState
import app.chat.ValueSetter
import app.di.AppContainer
import app.data.repo.PostDetail
import com.brirevo.app.data.api.CommentDto

class EditorFields(
    private val viewModel: CommentComposerViewModel,
    private val screenState: CommentViewModel,
    private val postId: Int?,
    private val title: String,
    private val subtitle: String,
    private val author: String,
    private val date: String,
    private val onPostClick: (Any?) -> Unit,
    private val groupInfo: PostDetail,
    private val selectedTab: MutableState<Int>,
    private val scrollState: vd.e_2,
    private val repository: AppContainer,
    private val isRefreshing: MutableState<Any?>,
    private val query: MutableState<CommentDto?>,
    private val filter: MutableState<Any?>
) : (b0.i_2) -> Unit {
    override fun invoke(lazy: b0.i_2) {
        val postScreen = PostScreenLambda(groupInfo, onPostClick, screenState, viewModel, selectedTab)
        // The header is added before commentListItems runs, so it is always the first entry added
        // by this call.
        lazy.item { postScreen.invoke(this, androidx.compose.runtime.currentComposer, 0) }

        val list = viewModel.comments
        val totalCount = viewModel.totalCount
        // Only the loading flag is unwrapped here. commentListItems gets its value at the moment
        // of this call, not the state holder.
        val isLoading = screenState.isLoading.value
        val isLoadingMore = viewModel.isLoadingMore
        val likedTopics = viewModel.likedMap
        val likesTotals = viewModel.likesTotalMap
        val scrollTarget = viewModel.scrollTarget

        // Every invoke creates new factories and setters. Each is bound to the view model or a
        // state, plus a fixed number.
        val onLikeToggle = CommentsCallbackFactoryB(viewModel, 14)
        val onQuickReport = CommentsCallbackFactory(viewModel, 18)
        val onNext = ValueSetter(isRefreshing, 6)
        val commentsCallbackB = CommentsCallbackFactoryB(viewModel, 15)
        val firstCommentsCallback = CommentsCallbackFactory(viewModel, 15)
        val secondCommentsCallback = CommentsCallbackFactory(viewModel, 16)
        val thirdCommentsCallback = CommentsCallbackFactory(viewModel, 17)
        val authorFilter = CommentAuthorFilter(this.postId, query)
        val filterSetter = ValueSetter(filter, 7)
        val lastCommentsCallback = CommentsCallbackFactory(viewModel, 14)

        // The arguments are positional, so their order must match the parameter list of
        // commentListItems.
        commentListItems(
            lazy,
            list,
            totalCount,
            isLoading,
            isLoadingMore,
            this.postId,
            title,
            subtitle,
            author,
            date,
            likedTopics,
            likesTotals,
            scrollTarget,
            onLikeToggle,
            onPostClick,
            onQuickReport,
            onNext,
            commentsCallbackB,
            firstCommentsCallback,
            secondCommentsCallback,
            thirdCommentsCallback,
            authorFilter,
            filterSetter,
            lastCommentsCallback
        )
    }
}
