/*
 * Runs one suspend action of the privacy screen, chosen by a variant number fixed at construction.
 * Each branch works only through PrivacyViewModel, so results reach the UI through its observable
 * fields.
 */
package app.settings

import com.brirevo.app.data.api.ApiException
import com.brirevo.app.data.api.userMessage
import kotlinx.coroutines.CoroutineScope

// Variants 0 and 2 reload the privacy settings, variant 1 changes the password.
class ChangePasswordCoroutine(
    private val viewModel: PrivacyViewModel,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            when (variant) {
                0 -> viewModel.loadPrivacy()
                1 -> {
                    // Saving is marked and the old status is cleared before the request, so the UI
                    // shows progress without a stale message.
                    viewModel.setSaving(true)
                    viewModel.setStatusMessage(null)
                    try {
                        viewModel.repository.getCommentStore().changeAccountPassword(
                            currentPassword = viewModel.currentPassword.value,
                            newPassword = viewModel.newPassword.value,
                            confirmNewPassword = viewModel.confirmPassword.value,
                        )
                        // The password fields are cleared only after the request returns without
                        // throwing. On failure the typed passwords stay in place.
                        viewModel.currentPassword.value = ""
                        viewModel.newPassword.value = ""
                        viewModel.confirmPassword.value = ""
                        viewModel.setStatusMessage("Пароль изменён")
                    } catch (error: ApiException) {
                        // Errors go to both errorMessage and statusMessage. ApiException text
                        // comes from userMessage, and other exceptions use their raw message,
                        // which may be null.
                        viewModel.setErrorMessage(userMessage(error))
                        viewModel.setStatusMessage(userMessage(error))
                    } catch (error: Exception) {
                        viewModel.setErrorMessage(error.message)
                        viewModel.setStatusMessage(error.message)
                    } finally {
                        // saving is reset both after success and after any exception.
                        viewModel.setSaving(false)
                    }
                }
                else -> viewModel.loadPrivacy()
            }
        }
    }
