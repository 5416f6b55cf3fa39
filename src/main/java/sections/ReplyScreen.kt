/*
 * Builds the community topic screen around a GroupTopicCommentViewModel keyed by topic id.
 * Remembered states for the menu, the delete confirmation and the comments picked for sharing,
 * reporting or deleting are shared with TitledContent in the top bar and CommentsScreenContent in
 * the body, which set them. The effects and dialogs here consume and clear those states. Messages
 * from the view model and the pager go to the snackbar, and a linked comment is scrolled into
 * view. Deleting the topic hands onClose to the view model.
 */
package sections
import pager.*
import androidx.compose.ui.focus.*
import androidx.compose.foundation.*
import androidx.lifecycle.*

import android.content.Intent
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.comments2.CommentsScreenContent
import app.comments2.GroupTopicCommentViewModel
import app.comments2.TitledContent
import app.comments2.ViewModelFactory
import app.comments2.scrollToComment
import app.complaint.ComplaintUtils
import app.di.AppContainer
import app.ui3.AppUtils
import app.ui3.rememberSnackbarHelper
import app.ui3.runComposable
import com.brirevo.app.R
import com.brirevo.app.data.api.CommentDto
import screen.ProfileNameText

/**
 * Route "group_post/{id}?commentId": a community topic with its comment thread — subject and body,
 * like, subscribe, pin, and for its author edit ([onEdit]) and delete (then [onClose]); the
 * comments with replies, edits, likes, reports and images, and the composer. [commentId] is
 * scrolled to and marked; [onOpenUser] gets a comment author's id.
 */
fun ReplyScreen(
    id: Int,
    changed: Int,
    onBack: () -> Unit,
    onEdit: () -> Unit,
    onClose: () -> Unit,
    onOpenUser: (Any?) -> Unit,
    commentId: Int?,
    container: AppContainer,
    composer: Composer,
) = runComposable(composer, changed) {
    // The key "group-post-$id" keeps one view model per topic, apart from the group page's
    // "group-$id". The factory gets the linked commentId and a mode argument of 0.
    val viewModel: GroupTopicCommentViewModel = viewModel(key = "group-post-$id", factory = ViewModelFactory(container, id, commentId, 0))
    // Back on the page (from its editor) it loads anew.
    app.ui3.ReloadWhenShownAgain { app.comments2.ViewModelAction2(viewModel, 2).invoke() }
    val pager = viewModel.pager
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    // Remembering the FocusRequester gives the body content one requester that survives
    // recomposition.
    val focusRequester = remember { FocusRequester() }
    val snackbar = rememberSnackbarHelper()
    val menuOpen = remember { mutableStateOf(false) }
    val confirmDelete = remember { mutableStateOf(false) }
    // The comment rows' targets: the header's slot, then sharing, reporting and deleting.
    val headerSlot = remember { mutableStateOf<Any?>(null) }
    val shareTarget = remember { mutableStateOf<Any?>(null) }
    val reportTarget = remember { mutableStateOf<Any?>(null) }
    val deleteTarget = remember { mutableStateOf<Any?>(null) }
    val currentUserId = container.getCurrentUserId()
    // A null current id never makes the user the author, so TitledContent gets false until a
    // signed-in id equals the creator's.
    val isAuthor = currentUserId != null && viewModel.creatorUserId.value == currentUserId
    // topicUrl serves as the base for both the share link and the report URL.
    val topicUrl = AppUtils.buildPath("grouptopic/$id")
    // Only comments with a positive authorUserId open a profile. Anything else is ignored.
    val openAuthor: (Any?) -> Unit = { item -> if (item is CommentDto && item.authorUserId > 0) onOpenUser(item.authorUserId) }

    // While the topic is open, its push notifications are not posted.
    DisposableEffect(id) {
        ProfileNameText.OPEN_FORUM_GT_ID = id
        // The id is cleared only while it still belongs to this topic, so a newer topic screen's
        // id survives.
        onDispose { if (ProfileNameText.OPEN_FORUM_GT_ID == id) ProfileNameText.OPEN_FORUM_GT_ID = null }
    }
    val actionError = viewModel.error.value
    // The message is shown and then cleared, and the rerun with null does nothing.
    LaunchedEffect(actionError) {
        if (actionError != null) {
            snackbar.showMessage(actionError)
            viewModel.error.value = null
        }
    }
    val status = pager.statusText
    // Each new status or fatal text is shown once per change of value.
    LaunchedEffect(status) { snackbar.showMessage(status) }
    val fatal = pager.fatalError
    LaunchedEffect(fatal) { snackbar.showMessage(fatal) }
    val target = pager.scrollTarget
    // The effect reruns on every change of the comment count, so a linked comment on a later page
    // is scrolled to once that page loads. The offset of 1 matches the post screen's.
    LaunchedEffect(target, pager.comments.size) {
        if (target != null) scrollToComment(listState, 1, target, pager.comments)
    }
    LaunchedEffect(shareTarget.value) {
        // The target is cleared before the chooser starts, so the same share is not repeated.
        val comment = shareTarget.value as? CommentDto ?: return@LaunchedEffect
        shareTarget.value = null
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, AppUtils.commentAnchor(comment.commentId, topicUrl))
        // FLAG_ACTIVITY_NEW_TASK allows the start from a context that is not an Activity.
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    Scaffold(
        topBar = {
            TitledContent(viewModel, onBack, menuOpen, isAuthor, onEdit, pager, confirmDelete).invoke(currentComposer, 0)
        },
        snackbarHost = { SnackbarHost(snackbar.hostState) },
    ) { padding ->
        CommentsScreenContent(
            viewModel, container, pager, focusRequester, listState, currentUserId, openAuthor, scope,
            headerSlot, shareTarget, reportTarget, deleteTarget,
        ).invoke(padding)
    }

    // Confirming closes the dialog first and then calls deleteTopic, passing onClose for the view
    // model to call.
    if (confirmDelete.value) {
        AlertDialog(
            onDismissRequest = { confirmDelete.value = false },
            title = { Text("Удалить тему?") },
            confirmButton = {
                TextButton(onClick = {
                    confirmDelete.value = false
                    viewModel.deleteTopic(onClose)
                }) { Text(stringResource(R.string.action_delete)) }
            },
            dismissButton = { TextButton(onClick = { confirmDelete.value = false }) { Text(stringResource(R.string.action_cancel)) } },
        )
    }
    (reportTarget.value as? CommentDto)?.let { comment ->
        ComplaintUtils.ComplaintDialog(
            repository = container,
            url = AppUtils.commentAnchor(comment.commentId, topicUrl),
            userName = comment.author?.username,
            userId = comment.authorUserId,
            onDismiss = { reportTarget.value = null },
            onSuccess = { reportTarget.value = null },
            snackbarHelper = snackbar,
        )
    }
    (deleteTarget.value as? CommentDto)?.let { comment ->
        AlertDialog(
            onDismissRequest = { deleteTarget.value = null },
            title = { Text("Удалить комментарий?") },
            confirmButton = {
                TextButton(onClick = {
                    deleteTarget.value = null
                    pager.deleteComment(comment)
                }) { Text(stringResource(R.string.action_delete)) }
            },
            dismissButton = { TextButton(onClick = { deleteTarget.value = null }) { Text(stringResource(R.string.action_cancel)) } },
        )
    }
}
