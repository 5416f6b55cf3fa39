/*
 * Runs one sign-in request in the caller's scope. isLoading guards against a repeat tap, and
 * errorMessage is cleared at the start of each request.
 */
package app.login

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import auth.AuthRepository
import com.brirevo.app.data.api.ApiException
import com.brirevo.app.data.api.userMessage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The sign-in behind the form's submit button and the keyboard's Done action: hides the keyboard,
 * signs in through [navigator] with the typed login and password and calls [onLogin]. A failure
 * is shown in [errorMessage]; [loginInput] is the text for a failure that carries none.
 */
fun performLogin(
    loginInput: String,
    authState: SoftwareKeyboardController?,
    coroutineScope: CoroutineScope,
    isLoading: MutableState<Boolean>,
    phone: String,
    errorMessage: MutableState<String?>,
    password: String,
    navigator: AuthRepository,
    onLogin: () -> Unit,
) {
    // The keyboard hides even when the call then returns early because a request is running.
    authState?.hide()
    // A second tap while the request runs starts nothing.
    if (isLoading.value) return
    coroutineScope.launch {
        isLoading.value = true
        errorMessage.value = null
        try {
            // onLogin runs only when login returns without throwing.
            navigator.login(phone, password)
            onLogin()
        } catch (e: ApiException) {
            errorMessage.value = e.userMessage()
        } catch (e: CancellationException) {
            // Checked before the general Exception case, which would otherwise turn cancellation
            // into an error message.
            throw e
        } catch (e: Exception) {
            // A failure without a message shows loginInput instead.
            errorMessage.value = e.message ?: loginInput
        } finally {
            // Runs on success, failure and cancellation alike, so loading always ends.
            isLoading.value = false
        }
    }
}
