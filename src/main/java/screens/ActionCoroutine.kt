/*
 * Runs the account e-mail change as a suspend function object. It raises the saving flag and
 * clears the old status, then sends the typed address to the comment store. On success it marks
 * the change and reloads the privacy data; any failure is shown as both the error and the status
 * text.
 */
package screens

import app.settings.PrivacyViewModel
import com.brirevo.app.data.api.ApiException
import com.brirevo.app.data.api.userMessage
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The e-mail change of the account screen (StateAction 4, launched in the view model's scope):
 * account_email_change with the typed address; the server mails a confirmation link, so the new
 * address shows as pending after the reload.
 */
class ActionCoroutine(
    private val viewModel: PrivacyViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setEmailSaving(true)
        viewModel.setStatusMessage(null)
        try {
            viewModel.repository.getCommentStore().changeAccountEmail(viewModel.email.value)
            viewModel.emailChanged.value = true
            viewModel.setStatusMessage("Письмо для подтверждения отправлено")
            // The reload runs only after the store call returns, so a failed request never
            // reloads.
            viewModel.loadPrivacy()
        } catch (error: ApiException) {
            viewModel.setErrorMessage(error.userMessage())
            viewModel.setStatusMessage(error.userMessage())
        } catch (error: Exception) {
            viewModel.setErrorMessage(error.message)
            viewModel.setStatusMessage(error.message)
        } finally {
            // Placed in finally, so the saving flag drops after success and after every failure,
            // including one that is not caught here.
            viewModel.setEmailSaving(false)
        }
    }
}
