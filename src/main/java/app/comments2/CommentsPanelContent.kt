/*
 * Draws the comment panel for a post in one of two modes picked by contentType. With 0 it reads
 * the view model's loading flag, error message and post. It shows a spinner while loading, an
 * error view whose retry requests page 1 when there is an error and no post yet, and otherwise the
 * comment list followed by either the input bar or a closed notice. Any other value wraps the
 * panel in a pull-to-refresh box bound to isSubmitting, whose refresh requests page 0. Inside that
 * box it creates this class again with contentType 0, so the outer call supplies the padding and
 * the inner call supplies the content. The composer state holder drives the input bar's text,
 * mentions, reply and edit state, and its callbacks write back to it.
 */
package app.comments2
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import a0.*

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.di.AppContainer
import app.theme.Dimens
import app.ui3.ComposeComponents
import com.brirevo.app.R
import com.brirevo.app.data.api.CommentDto

/**
 * 评论面板内容：contentType 为 0 时根据加载状态渲染加载中、错误或评论区，
 * 否则渲染带下拉刷新的外层容器
 */
class CommentsPanelContent(
    private val viewModel: CommentViewModel,
    private val navigator: AppContainer,
    private val stateHolder: CommentComposerViewModel,
    private val layoutModifier: Modifier,
    private val lazyListState: LazyListState,
    private val onCommentClick: (CommentDto) -> Unit,
    private val currentUserId: Int?,
    private val commentActions: kotlinx.coroutines.CoroutineScope,
    private val refreshState: MutableState<*>,
    private val loadingState: MutableState<*>,
    private val errorState: MutableState<*>,
    private val emptyState: MutableState<*>,
    private val contentType: Int,
) {

    /**
     * In mode 0 the argument is unused, since the wrapper passes its box scope. In any other mode
     * it must be PaddingValues.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(p1: Any?) {
        when (contentType) {
            0 -> {
                // Read once before the when, so the error branch and its message use the same
                // value.
                val errorMessage = viewModel.errorMessage.value
                when {
                    // Loading is checked first, so the spinner hides both an error and an already
                    // loaded post.
                    viewModel.isLoading.value -> {
                        ComposeComponents.progressIndicator()
                    }

                    // When an error arrives while a post is already loaded, this branch is skipped
                    // and the post branch below keeps the list on screen. With no post, no error
                    // and no loading, the else branch draws nothing.
                    errorMessage != null && viewModel.post == null -> {
                        ComposeComponents.errorView(
                            message = errorMessage,
                            onRetry = {
                                viewModel.requestPage(1)
                            },
                        )
                    }

                    viewModel.post != null -> {
                        val currentPost = viewModel.post!!
                        // The strings are resolved in this composable scope and passed down to
                        // CommentScreen as plain values.
                        val emptyComments = stringResource(R.string.empty_comments)
                        val emptyCommentsSub = stringResource(R.string.empty_comments_sub)
                        val loadMore = stringResource(R.string.comment_load_more)
                        val loading = stringResource(R.string.comment_loading)
                        val placeholder = stringResource(R.string.comment_placeholder)
                        Column(
                            modifier = a0.c_2.d(Modifier.fillMaxSize()).padding(Dimens.screenPadding)
                        ) {
                            // CommentScreen is built as an object with the captured state and
                            // invoked directly with the current composer and 0, not called as a
                            // composable function.
                            CommentsScaffold(navigator = navigator) {
                                CommentScreen(
                                    lazyListState,
                                    currentPost,
                                    onCommentClick,
                                    viewModel,
                                    stateHolder,
                                    currentUserId,
                                    emptyComments,
                                    loadMore,
                                    loading,
                                    emptyCommentsSub,
                                    commentActions,
                                    navigator,
                                    refreshState,
                                    loadingState,
                                    errorState,
                                    emptyState
                                ).invoke(androidx.compose.runtime.currentComposer, 0)
                            }

                            // The input bar appears only when canComment allows it, given the
                            // post's comments value, whether the viewer owns the post and whether
                            // they are friends. Otherwise the closed-comments text is shown in its
                            // place.
                            if (CommentParser.canComment(
                                    viewModel.post?.comments,
                                    viewModel.post?.isOwn == true,
                                    viewModel.isFriend.value
                                )) {
                                val inputText = stateHolder.editText
                                val onInputChanged: (String) -> Unit = { newValue -> stateHolder.saveDraft(newValue) }
                                val onSubmitClicked: () -> Unit = { stateHolder.submit() }
                                val mentionListVisible = stateHolder.isFileUploading
                                val commentMentions = stateHolder.mentionUrls
                                val onRemoveMention: (String) -> Unit = { value -> stateHolder.removeMention(value) }
                                val onMentionSelected: (String) -> Unit = { value -> stateHolder.selectMention(value) }
                                val replyTarget = stateHolder.replyTarget
                                // Cancelling a reply drops only the reply target; the typed text stays.
                                val onCancelReply: () -> Unit = { stateHolder.reset() }
                                // Edit mode depends only on selectedComment being set. Cancelling
                                // an edit calls loadDraft, not reset.
                                val isEditMode = stateHolder.selectedComment != null
                                val onCancelEdit: () -> Unit = { stateHolder.loadDraft() }
                                val isPosting = stateHolder.isPosting
                                CommentInputBar(
                                    navigator = navigator,
                                    inputText = inputText,
                                    onInputChanged = onInputChanged,
                                    onSubmitClicked = onSubmitClicked,
                                    placeholder = placeholder,
                                    mentionListVisible = mentionListVisible,
                                    commentMentions = commentMentions,
                                    onRemoveMention = onRemoveMention,
                                    onMentionSelected = onMentionSelected,
                                    replyTarget = replyTarget,
                                    onCancelReply = onCancelReply,
                                    isEditMode = isEditMode,
                                    onCancelEdit = onCancelEdit,
                                    imeModifier = layoutModifier,
                                    isPosting = isPosting,
                                    postError = stateHolder.errorText
                                )
                            } else {
                                val commentClosed = stringResource(R.string.comment_closed)
                                Text(
                                    text = commentClosed,
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    style = MaterialTheme.typography.bodySmall
                                )
                            }
                        }
                    }

                    else -> {}
                }
            }

            else -> {
                // The cast throws ClassCastException if the caller passes anything but
                // PaddingValues in this mode.
                val padding = p1 as PaddingValues
                // The refresh indicator follows isSubmitting while the inner panel's spinner
                // follows isLoading, so the two are shown independently.
                val isRefreshing = viewModel.isSubmitting.value
                // Pull-to-refresh requests page 0, while retry from the error view requests page
                // 1.
                val onRefresh: () -> Unit = { viewModel.requestPage(0) }
                PullToRefreshBox(
                    isRefreshing = isRefreshing,
                    onRefresh = onRefresh,
                    modifier = Modifier.fillMaxSize().padding(padding)
                ) {
                    // Passes the same captured arguments with contentType 0 and invokes the new
                    // instance with the box scope, which mode 0 ignores. This makes the inner call
                    // take the first branch instead of wrapping again.
                    CommentsPanelContent(
                        viewModel,
                        navigator,
                        stateHolder,
                        layoutModifier,
                        lazyListState,
                        onCommentClick,
                        currentUserId,
                        commentActions,
                        refreshState,
                        loadingState,
                        errorState,
                        emptyState,
                        0
                    )(this)
                }
            }
        }
    }
}
