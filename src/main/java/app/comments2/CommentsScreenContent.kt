/*
 * Draws a comments screen body inside a pull-to-refresh container and picks one of three views
 * from the view model's loading, error and subject values: a progress indicator, an error view
 * with retry, or the comment list with an input bar. The class only holds dependencies and
 * caller-owned MutableState holders and passes them on unchanged, so selection, action sheet,
 * delete dialog and image preview state stays with the caller. Both pull-to-refresh and retry call
 * viewModel.refresh(). Every input bar callback goes to the composer view model.
 */
package app.comments2
import androidx.compose.ui.focus.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import app.di.AppContainer
import app.theme.Dimens
import app.ui3.ComposeComponents
import com.brirevo.app.R
import kotlinx.coroutines.CoroutineScope

/**
 * Called like a function with the outer scaffold's padding; the four MutableState holders belong
 * to the caller and are handed straight to CommentList.
 */
class CommentsScreenContent(
    private val viewModel: GroupTopicCommentViewModel,
    private val container: AppContainer,
    private val replyState: CommentComposerViewModel,
    private val focusRequester: FocusRequester,
    private val listState: LazyListState,
    private val highlightIndex: Int?,
    private val onRequestReply: (Any?) -> Unit,
    private val scope: CoroutineScope,
    private val selectedComment: MutableState<Any?>,
    private val showActionSheet: MutableState<Any?>,
    private val showDeleteDialog: MutableState<Any?>,
    private val previewImageUrl: MutableState<Any?>
) {
    /**
     * PullToRefreshBox is experimental Material3 API, so the opt-in is required for this
     * composable to compile.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The refreshing flag is read during composition, and refresh() is the only action started
        // from this box.
        PullToRefreshBox(
            isRefreshing = viewModel.refreshing.value,
            onRefresh = { viewModel.refresh() },
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            // Branch order matters: loading wins even when an error exists, and the error view
            // appears only when there is an error and no subject, so a failed refresh after the
            // subject loaded still shows the list.
            when {
                viewModel.loading.value -> ComposeComponents.ProgressIndicator()
                viewModel.loadError.value != null && viewModel.subject.value == null -> {
                    // The non-null assertion holds because the branch condition has just checked
                    // that loadError is not null.
                    ComposeComponents.ErrorView(
                        message = viewModel.loadError.value!!,
                        onRetry = { viewModel.refresh() }
                    )
                }
                else -> {
                    // stringResource is composable, so all labels are resolved here and passed
                    // down as plain strings.
                    val emptyText = stringResource(id = R.string.empty_replies)
                    val emptySubtitle = stringResource(id = R.string.empty_comments_sub)
                    val loadMoreLabel = stringResource(id = R.string.comment_load_more_replies)
                    val loadingText = stringResource(id = R.string.comment_loading)
                    val placeholder = stringResource(id = R.string.comment_placeholder_reply)
                    // imePadding comes before the content padding, so the column, and the input
                    // bar at its bottom, moves above the on-screen keyboard.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .imePadding()
                            .padding(Dimens.contentPadding)
                    ) {
                        // The container is passed as the navigator and the list is placed in the
                        // scaffold's content slot.
                        CommentsScaffold(navigator = container) {
                            CommentList(
                                listState = listState,
                                viewModel = viewModel,
                                replyState = replyState,
                                highlightIndex = highlightIndex,
                                emptyText = emptyText,
                                loadMoreLabel = loadMoreLabel,
                                loadingText = loadingText,
                                emptySubtitle = emptySubtitle,
                                onRequestReply = onRequestReply,
                                scope = scope,
                                container = container,
                                selectedComment = selectedComment,
                                showActionSheet = showActionSheet,
                                showDeleteDialog = showDeleteDialog,
                                previewImageUrl = previewImageUrl
                            )
                        }
                        // No input bar while the post is still pending
                        if (!viewModel.pending.value) {
                            // Edit mode is true whenever the composer has a selected comment,
                            // cancelling edit reloads the draft, and cancelling a reply resets the
                            // composer; focusRequester is attached through imeModifier so the
                            // caller can focus the text field.
                            CommentInputBar(
                                navigator = container,
                                inputText = replyState.editText,
                                onInputChanged = { replyState.saveDraft(it) },
                                onSubmitClicked = { replyState.submit() },
                                placeholder = placeholder,
                                mentionListVisible = replyState.isFileUploading,
                                commentMentions = replyState.mentionUrls,
                                onRemoveMention = { replyState.removeMention(it) },
                                onMentionSelected = { replyState.selectMention(it) },
                                replyTarget = replyState.replyTarget,
                                onCancelReply = { replyState.reset() },
                                isEditMode = replyState.selectedComment != null,
                                onCancelEdit = { replyState.loadDraft() },
                                imeModifier = Modifier.focusRequester(focusRequester),
                                isPosting = replyState.isPosting,
                                postError = replyState.errorText
                            )
                        }
                    }
                }
            }
        }
    }
}
