/*
 * Runs one image upload as a suspend block taking a CoroutineScope. It reads the uploader from the
 * view model's container and writes to its tags state, then always deletes the file and ends
 * loading.
 */
package app.group.ui

import app.comments2.NewPostViewModel
import com.brirevo.app.data.api.ApiException
import com.brirevo.app.data.api.userMessage
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Uploads a picture picked for a new blog post and adds its link to the post's images ([NewPostViewModel.tags],
 * which go into the body on publish); a failure is shown on the view model and handed to [onError].
 * The picked copy is deleted and loading ends either way.
 */
internal class PostImageUploadCoroutine(
    private val viewModel: NewPostViewModel,
    private val file: File,
    private val onError: (Throwable) -> Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val url = viewModel.container.getMediaUploader().uploadImage(file)
            // Replaces the tags value with old tags plus the link, so state observers are notified
            // of the change.
            viewModel.tags.value = viewModel.tags.value + url
        } catch (e: CancellationException) {
            // Checked before the general Exception case, which would otherwise catch cancellation
            // and report it as a failure.
            throw e
        } catch (e: Exception) {
            // An ApiException gives its user message; any other exception gives its own message,
            // which can be null.
            viewModel.setError((e as? ApiException)?.userMessage() ?: e.message)
            onError(e)
        } finally {
            file.delete()
            // Sits in finally so loading ends even when the coroutine is cancelled.
            viewModel.setLoading(false)
        }
    }
}
