/*
 * Sends one complaint through the report API. It then reports the outcome to the dialog's shared
 * sending flag, the caller's callbacks and the snackbar.
 */
package app.complaint

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.di.AppContainer

class SendComplaintCoroutine(
    private val sendingState: MutableState<Boolean>,
    private val repository: AppContainer,
    private val text: String,
    private val categoryId: Int?,
    private val comment: String?,
    private val userId: Int?,
    private val selectedCategory: MutableIntState,
    private val contactState: MutableState<String>,
    private val onSuccess: () -> Unit,
    private val onFinish: () -> Unit,
    private val snackbarHelper: SnackbarHelper?
) {
    suspend fun run() {
        // The flag is reset only on failure, which lets the user dismiss the dialog or retry. On
        // success it stays true while onFinish runs.
        sendingState.value = true
        runCatching {
            val reportApi = repository.messageStore.value
            // Category and contact are read here, at send time, so the last choice made in the
            // dialog is the one that goes out.
            val id = selectedCategory.intValue
            val contact = contactState.value
            reportApi.sendReport(text, id, contact, categoryId, comment, userId)
        }.onSuccess {
            onSuccess()
            onFinish()
            snackbarHelper?.showMessage("Жалоба отправлена")
        }.onFailure { e ->
            snackbarHelper?.showError(e)
            sendingState.value = false
        }
    }
}
