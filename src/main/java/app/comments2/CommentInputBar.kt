/*
 * Picks an image from the device and feeds it into the comment composer. PickImage launches the
 * system picker and returns a content Uri, and CommentInputBar passes that Uri as a string to
 * onMentionSelected. copyPickedImage turns such a Uri into a file in the cache. The bar holds no
 * draft of its own: text, attachments, reply target and posting flags come in as parameters and go
 * on to CommentComposer, together with the send condition computed here.
 */
package app.comments2
import input.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import app.di.AppContainer
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Copies the picked [uri] into a new file of the cache (`beon_img_*.jpg`), off the main thread. */
suspend fun copyPickedImage(context: Context, uri: Uri): File = withContext(Dispatchers.IO) {
    // createTempFile always makes a file that did not exist before, so repeated picks never
    // overwrite an earlier copy.
    val target = File.createTempFile("beon_img_", ".jpg", context.cacheDir)
    // If the resolver gives no stream, the !! throws and the exception reaches the caller. Both
    // streams are closed by use, whether the copy finishes or fails.
    context.contentResolver.openInputStream(uri)!!.use { input -> target.outputStream().use { input.copyTo(it) } }
    target
}

/** Picks one image from the device; the result is its content Uri, or null when cancelled. */
object PickImage : ActivityResultContract<Unit, Uri?>() {
    /**
     * CATEGORY_OPENABLE limits the picker to items that can be opened as a stream, which
     * copyPickedImage relies on.
     */
    override fun createIntent(context: Context, input: Unit): Intent =
        Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)

    /**
     * The result code is not checked; only the returned data Uri counts. With no intent or no
     * data, the result is null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Uri? = intent?.data
}

/**
 * The input bar under a comment thread: the [CommentComposer] with the draft [inputText], the
 * attached images [commentMentions] (a spinner while [mentionListVisible], i.e. an image is
 * uploading), the reply or edit banner, the image picker (a picked image goes to
 * [onMentionSelected] as its Uri string) and the send button, disabled while [isPosting].
 */
@Composable
fun CommentInputBar(
    navigator: AppContainer,
    inputText: String,
    onInputChanged: (String) -> Unit,
    onSubmitClicked: () -> Unit,
    placeholder: String,
    mentionListVisible: Boolean,
    commentMentions: List<String>,
    onRemoveMention: (String) -> Unit,
    onMentionSelected: (String) -> Unit,
    replyTarget: CommentReplyTarget?,
    onCancelReply: () -> Unit,
    isEditMode: Boolean,
    onCancelEdit: () -> Unit,
    imeModifier: Modifier,
    isPosting: Boolean,
    postError: String?,
) {
    // A null Uri, as from a cancelled pick, is dropped, so onMentionSelected only ever receives a
    // real Uri string.
    val picker = rememberLauncherForActivityResult(PickImage) { uri -> if (uri != null) onMentionSelected(uri.toString()) }
    // postError is wrapped in a State that stays the same object across recompositions but always
    // holds the latest value. The composer can therefore read the current error without being
    // handed a new parameter.
    val errorState = rememberUpdatedState(postError)
    // The interaction source is remembered so that interaction tracking survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    Box(imeModifier) {
        // Sending needs no post in flight, no image still uploading, and either non-blank text or
        // at least one image. Blank text with one attached image enables it; blank text with no
        // images does not.
        CommentComposer(
            isEditing = isEditMode,
            replyTo = replyTarget,
            images = commentMentions,
            isLoading = mentionListVisible,
            subtitle = null,
            colorScheme = MaterialTheme.colorScheme,
            onConfirm = onCancelEdit,
            onCancel = onCancelReply,
            onImageRemove = onRemoveMention,
            errorState = errorState,
            onSelect = {},
            pickerState = picker,
            isEnabled = isPosting,
            textValue = inputText,
            placeholder = placeholder,
            onTextChange = onInputChanged,
            hint = "",
            interactionSource = interactionSource,
            onSend = onSubmitClicked,
            sendEnabled = !isPosting && !mentionListVisible && (inputText.isNotBlank() || commentMentions.isNotEmpty()),
        )
    }
}
