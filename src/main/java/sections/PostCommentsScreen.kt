/*
 * Builds the blog post screen around a CommentViewModel, keyed by post id so that each post keeps
 * its own instance. Remembered states hold UI decisions: the menu, the delete confirmation, the
 * deleted marker and the comments picked for sharing, reporting or deleting. EditorContent and
 * CommentsPanelContent receive these states, and the effects and dialogs here consume and clear
 * them. Other effects send view-model and pager messages to the snackbar, scroll to a linked
 * comment, start the share chooser and leave the screen once a deletion is recorded.
 */
package sections
import pager.*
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.comments2.CommentViewModel
import app.comments2.CommentsPanelContent
import app.comments2.EditorContent
import app.comments2.ViewModelFactory
import app.comments2.scrollToComment
import app.complaint.ComplaintUtils
import app.data.repo.PostDetail
import app.di.AppContainer
import app.ui3.AppUtils
import app.ui3.rememberSnackbarHelper
import app.ui3.runComposable
import com.brirevo.app.R
import com.brirevo.app.data.api.CommentDto
import screen.ProfileNameText

/**
 * Route "post/{id}?commentId": a blog post with its comment thread — the post, like, pin, delete
 * and share in the top bar, the comments with replies, edits, likes, reports and image attachments,
 * and the composer. [commentId] (a link's target) is scrolled to and marked. [onEdit] opens the
 * post editor, [onOpenUser] gets a user id (the post's or a comment's author).
 */
@Suppress("UNCHECKED_CAST")
fun PostCommentsScreen(
    id: Int,
    changed: Int,
    onBack: () -> Unit,
    onEdit: () -> Unit,
    onOpenUser: (Any?) -> Unit,
    commentId: Int?,
    container: AppContainer,
    composer: Composer,
) = runComposable(composer, changed) {
    // The key "post-$id" keeps one view model per post. The factory receives the id, the linked
    // commentId and a mode argument of 1.
    val viewModel: CommentViewModel = viewModel(key = "post-$id", factory = ViewModelFactory(container, id, commentId, 1))
    // Back on the page (from its editor) it loads anew.
    app.ui3.ReloadWhenShownAgain { app.comments2.LifecycleAction(viewModel, 2).invoke() }
    val pager = viewModel.commentPager
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    val snackbar = rememberSnackbarHelper()
    // Top bar: menu open, delete confirmation, deleted post id.
    val menuOpen = remember { mutableStateOf<Boolean?>(false) }
    val confirmDelete = remember { mutableStateOf<Boolean?>(false) }
    // deleted is only read here and handed to EditorContent. Any non-null value in it triggers the
    // onBack effect below.
    val deleted = remember { mutableStateOf<Any?>(null) }
    // Comment list: the header's slot, then the comments picked for sharing, reporting, deleting.
    val headerSlot = remember { mutableStateOf(0) }
    val shareTarget = remember { mutableStateOf<Any?>(null) }
    val reportTarget = remember { mutableStateOf<CommentDto?>(null) }
    val deleteTarget = remember { mutableStateOf<Any?>(null) }
    // Accepts either the post or a comment. A post forwards its authorId when present, and a
    // comment forwards its authorUserId only when that id is positive, so 0 opens nothing. Any
    // other type is ignored.
    val openAuthor: (Any?) -> Unit = { item ->
        when (item) {
            is PostDetail -> item.authorId?.let(onOpenUser)
            is CommentDto -> if (item.authorUserId > 0) onOpenUser(item.authorUserId)
        }
    }

    // While the post is open, its push notifications are not posted.
    DisposableEffect(id) {
        ProfileNameText.OPEN_POST_ID = id
        // The id is cleared only if it still belongs to this post, so a newer post screen that has
        // already stored its own id keeps it.
        onDispose { if (ProfileNameText.OPEN_POST_ID == id) ProfileNameText.OPEN_POST_ID = null }
    }
    // Keyed on deleted.value, this runs once per change, and a non-null value leaves the screen
    // through onBack.
    LaunchedEffect(deleted.value) { if (deleted.value != null) onBack() }
    // Errors of the actions and the composer's status ("queued offline") go to the snackbar.
    val actionError = viewModel.exceptionMessage.value
    // The message is shown and then cleared. The rerun with null does nothing, and the same text
    // can be reported again later.
    LaunchedEffect(actionError) {
        if (actionError != null) {
            snackbar.showMessage(actionError)
            viewModel.exceptionMessage.value = null
        }
    }
    val status = pager.statusText
    // Each new status or fatal text relaunches its effect and is shown once. A repeated equal
    // value does not change the key, so it is not shown again.
    LaunchedEffect(status) { snackbar.showMessage(status) }
    val fatal = pager.fatalError
    LaunchedEffect(fatal) { snackbar.showMessage(fatal) }
    // A comment a link pointed at is scrolled to once it is loaded (the post is the first row).
    val target = pager.scrollTarget
    // Keying on the comment count reruns the scroll as pages arrive. A target beyond the first
    // page is reached once its page loads, and 1 is the row offset handed to scrollToComment.
    LaunchedEffect(target, pager.comments.size) {
        if (target != null) scrollToComment(listState, 1, target, pager.comments)
    }
    LaunchedEffect(shareTarget.value) {
        // Only a CommentDto starts sharing. The target is cleared before the chooser opens, so the
        // same comment is not shared twice.
        val comment = shareTarget.value as? CommentDto ?: return@LaunchedEffect
        shareTarget.value = null
        // The link is the post URL, built from the id and the author's username (null while the
        // post is not loaded), with the comment's anchor added.
        val url = AppUtils.commentAnchor(comment.commentId, AppUtils.blogEntryUrl(id, viewModel.post?.authorUsername))
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
        // FLAG_ACTIVITY_NEW_TASK lets the chooser start even when the context is not an Activity.
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    // The top bar and the body share the pager and the state holders. Actions taken in either one
    // surface in the effects and dialogs of this function.
    Scaffold(
        topBar = {
            EditorContent(viewModel, onBack, context, 0, onEdit, menuOpen, pager, confirmDelete, deleted)
                .invoke(currentComposer, 0)
        },
        snackbarHost = { SnackbarHost(snackbar.hostState) },
    ) { padding ->
        CommentsPanelContent(
            viewModel,
            container,
            pager,
            Modifier,
            listState,
            openAuthor,
            container.getCurrentUserId(),
            scope,
            headerSlot,
            shareTarget,
            reportTarget,
            deleteTarget,
            1,
        ).invoke(padding)
    }

    // The report dialog stays while reportTarget holds a comment. Dismissal and success both clear
    // it, which removes the dialog on the next recomposition.
    reportTarget.value?.let { comment ->
        ComplaintUtils.ComplaintDialog(
            repository = container,
            url = AppUtils.commentAnchor(comment.commentId, AppUtils.blogEntryUrl(id, viewModel.post?.authorUsername)),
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
            dismissButton = {
                TextButton(onClick = { deleteTarget.value = null }) { Text(stringResource(R.string.action_cancel)) }
            },
        )
    }
}
