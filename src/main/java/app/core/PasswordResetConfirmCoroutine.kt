/*
 * Confirms a password reset through the container's API while driving caller-owned state. loading
 * is set before the call and cleared in finally, and error is cleared and then filled with a
 * message on failure. onDone runs only on an ok response.
 */
package app.core
import app.util.*
import app.layout.*
import r.*

import androidx.compose.runtime.MutableState
import app.di.AppContainer
import com.brirevo.app.data.api.ApiException
import com.brirevo.app.data.api.userMessage

suspend fun confirmPasswordReset(
    container: AppContainer,
    newPassword: String,
    repeated: String,
    onDone: () -> Unit,
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    user: String,
    code: String?,
) {
    loading.value = true
    error.value = null
    try {
        // A null code is sent as an empty string.
        val r = container.getApi().passwordResetConfirm(
            password = newPassword,
            password2 = repeated,
            user = user,
            code = code ?: "",
        )
        if (r.ok) onDone() else throw ApiException(r.error ?: "unknown")
    } catch (e: ApiException) {
        error.value = e.userMessage()
    } catch (e: Exception) {
        error.value = e.message
    } finally {
        loading.value = false
    }
}
