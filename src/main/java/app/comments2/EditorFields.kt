package app.comments2

import androidx.compose.runtime.MutableState
import app.chat.ValueSetter
import app.di.AppContainer
import app.auth.ScreenCallback
import app.data.repo.PostDetail
import app.ui.screens.PostScreenLambda

class EditorFields(
    private val viewModel: CommentComposerViewModel,
    private val screenState: CommentViewModel,
    private val postId: Int?,
    private val title: String,
    private val subtitle: String,
    private val author: String,
    private val date: String,
    private val onPostClick: (PostDetail) -> Unit,
    private val groupInfo: PostDetail,
    private val selectedTab: MutableState<Int>,
    private val scrollState: vd.e_2,
    private val repository: AppContainer,
    private val isRefreshing: MutableState<Boolean>,
    private val query: MutableState<String>,
    private val filter: MutableState<Int>
) : (b0.i_2) -> Unit {
    override fun invoke(lazy: b0.i_2) {
        val postScreen = PostScreenLambda(groupInfo, onPostClick, screenState, viewModel, selectedTab)
        // The header built from groupInfo is added to the lazy scope before commentListItems adds
        // anything, so it comes ahead of the comments.
        b0.i_2.X(lazy, e1.a_2(-246174695, postScreen, true))

        // These values are read once for each invocation, and the list is built from this
        // snapshot.
        val list = viewModel.getComments()
        val totalCount = viewModel.totalCount.k()
        val isLoading = screenState.isLoading.value
        val isLoadingMore = viewModel.isLoadingMore()
        val likedTopics = viewModel.likedMap
        val likesTotals = viewModel.likesTotalMap
        val scrollTarget = viewModel.getScrollTarget()

        // The integer given to each factory tells apart callbacks made from the same class.
        // CommentsCallbackFactory gets 15, 16, 17 and 14 here.
        val onLikeToggle = ScreenCallback(this.postId, 6, groupInfo)
        val onQuickReport = GroupTopicNameAction(scrollState, repository, onPostClick, 1)
        val onNext = ValueSetter(isRefreshing, 6)
        val commentsCallbackB = CommentsCallbackFactoryB(viewModel, 15)
        val firstCommentsCallback = CommentsCallbackFactory(viewModel, 15)
        val secondCommentsCallback = CommentsCallbackFactory(viewModel, 16)
        val thirdCommentsCallback = CommentsCallbackFactory(viewModel, 17)
        val authorFilter = CommentAuthorFilter(this.postId, query, 1)
        val filterSetter = ValueSetter(filter, 7)
        val lastCommentsCallback = CommentsCallbackFactory(viewModel, 14)

        // Arguments are passed by position. The four CommentsCallbackFactory callbacks share one
        // type, so swapping two of them still compiles but wires the wrong handler.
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
