/*
 * Implements a suspend (CoroutineScope) -> Unit, so an instance can be handed straight to launch.
 * The upload, the list update and the cleanup run in sequence inside one coroutine.
 */
package app.group.ui

import com.brirevo.app.data.api.ApiException
import com.brirevo.app.data.api.userMessage
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Uploads a picture picked for a new topic and adds its link to the attachments; a failure is
 * shown on the view model and handed to [onError]. The picked copy is deleted either way.
 */
class PostActionCoroutine(
    private val viewModel: CreatePostViewModel,
    private val file: File,
    private val onError: (Throwable) -> Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val url = viewModel.storage.getMediaUploader().uploadImage(file)
            // Assigns a new value built from the old one plus the link, so observers of the state
            // see the change.
            viewModel.attachments.value = viewModel.attachments.value + url
        } catch (e: CancellationException) {
            // Cancellation is rethrown rather than shown as an error. The finally block still
            // deletes the file and clears saving.
            throw e
        } catch (e: Exception) {
            viewModel.setError((e as? ApiException)?.userMessage() ?: e.message)
            onError(e)
        } finally {
            file.delete()
            // Cleared in finally, so the saving flag drops on success, on failure and on
            // cancellation alike.
            viewModel.saving.value = false
        }
    }
}
