/*
 * Runs as a coroutine body that reads the invite form from the view model's query and draft
 * states, sends it, and reports the outcome through the two callbacks.
 */
package app.ui.screens

import com.brirevo.app.data.api.ApiException
import com.brirevo.app.data.api.unwrap
import com.brirevo.app.data.api.userMessage
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the invitations of the invite screen: the typed addresses and message go to invite_send;
 * on success the form is emptied and [onSuccess] gets the result, a failure is shown on the view
 * model and handed to [onError]. Loading ends either way.
 */
class ActionCoroutine(
    private val viewModel: MessagesViewModel,
    private val onSuccess: (Any?) -> Any?,
    private val onError: (Any?) -> Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // All addresses go out as one trimmed string.
            val emails = (viewModel.query.value as String).trim()
            // A blank message becomes null, so typing only spaces sends no message.
            val message = (viewModel.draft.value as String).trim().ifEmpty { null }
            val result = unwrap(viewModel.settings.getApi().inviteSend(emails, message))
            // The fields are cleared only after unwrap returned, so a failed send keeps what the
            // user typed.
            viewModel.query.value = ""
            viewModel.draft.value = ""
            onSuccess(result)
        } catch (e: CancellationException) {
            // Cancellation is rethrown rather than shown as an error, and the finally block still
            // ends loading.
            throw e
        } catch (e: Exception) {
            // The ApiException's user-facing text is preferred, with the raw exception message as
            // the fallback.
            viewModel.errorMessage.value = (e as? ApiException)?.userMessage() ?: e.message
            onError(e)
        } finally {
            viewModel.setLoading(false)
        }
    }
}
