/*
 * Draws a blog post's top-bar actions as a composable function object. The three MutableState
 * slots come from the caller and hold the menu flag, the delete-confirmation flag and the deleted
 * post's id. That lets the caller react after a deletion, while this object only writes the slots.
 * Actions reads the post from viewModel on every composition, and most of its branches depend on
 * whether the post is the user's own.
 */
package app.comments2
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import app.ui3.AppUtils
import app.ui3.runComposable
import com.brirevo.app.R
import kotlinx.coroutines.launch

/**
 * The actions of a post's top bar: share (the post's link), and for the user's own post edit
 * ([onDone]), pin or unpin, and delete after a confirmation; "open in browser" for everyone.
 * [titleState] holds whether the menu is open, [bodyState] whether the delete confirmation is
 * shown, [errorState] is set to the post's id once it is deleted.
 */
@Suppress("UNCHECKED_CAST")
class EditorBody(
    private val viewModel: CommentViewModel,
    private val context: Context,
    private val changed: Int,
    private val onDone: () -> Unit,
    private val titleState: MutableState<*>,
    private val model: CommentComposerViewModel,
    private val bodyState: MutableState<*>,
    private val errorState: MutableState<*>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer, changed) { Actions() }

    @Composable
    private fun Actions() {
        // While no post is loaded, nothing is drawn, not even the share button.
        val post = viewModel.post ?: return
        // The slots are read as Boolean? and compared with true below, so a null value counts as
        // closed.
        val menuOpen = titleState as MutableState<Boolean?>
        val confirmDelete = bodyState as MutableState<Boolean?>
        // This scope belongs to the composition, so a pin request still running is cancelled when
        // these actions leave the screen.
        val scope = rememberCoroutineScope()
        // The link is built from the post id and the author's login and is used by the share
        // intent.
        val url = AppUtils.blogEntryUrl(post.id, post.authorUsername)
        // The chooser is started from a plain Context, which Android allows only with
        // FLAG_ACTIVITY_NEW_TASK.
        IconButton(onClick = {
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
            context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }) { Icon(Icons.Filled.Share, contentDescription = stringResource(R.string.cd_share)) }
        // Only the user's own post gets the edit button.
        if (post.isOwn) {
            IconButton(onClick = onDone) { Icon(Icons.Filled.Edit, contentDescription = stringResource(R.string.comment_edit)) }
        }
        Box {
            IconButton(onClick = { menuOpen.value = true }) { Icon(Icons.Filled.MoreVert, contentDescription = stringResource(R.string.cd_more)) }
            DropdownMenu(expanded = menuOpen.value == true, onDismissRequest = { menuOpen.value = false }) {
                if (post.isOwn) {
                    // Both the label and the value sent come from post.fixed as read in this
                    // composition. The menu closes before the request is launched.
                    DropdownMenuItem(
                        text = { Text(stringResource(if (post.fixed) R.string.unpin else R.string.pin)) },
                        onClick = {
                            menuOpen.value = false
                            scope.launch { setBlogFixed(viewModel, !post.fixed) }
                        },
                    )
                    DropdownMenuItem(
                        text = { Text(stringResource(R.string.action_delete)) },
                        onClick = {
                            menuOpen.value = false
                            confirmDelete.value = true
                        },
                    )
                }
                // This item is shown to everyone and hands the post id and 0 to ShareTextAction.
                DropdownMenuItem(
                    text = { Text("Открыть в браузере") },
                    onClick = {
                        menuOpen.value = false
                        ShareTextAction(post.id, 0, context, viewModel).invoke()
                    },
                )
            }
        }
        // The dialog closes before deletePost runs. errorState receives the post id only from
        // inside deletePost's callback.
        if (confirmDelete.value == true) {
            AlertDialog(
                onDismissRequest = { confirmDelete.value = false },
                title = { Text("Удалить запись?") },
                confirmButton = {
                    TextButton(onClick = {
                        confirmDelete.value = false
                        viewModel.deletePost { (errorState as MutableState<Any?>).value = post.id }
                    }) { Text(stringResource(R.string.action_delete)) }
                },
                dismissButton = {
                    TextButton(onClick = { confirmDelete.value = false }) { Text(stringResource(R.string.action_cancel)) }
                },
            )
        }
    }
}
