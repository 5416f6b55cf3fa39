/*
 * Shows snackbar messages and errors from non-suspending code by launching each showSnackbar call
 * in the given scope.
 */
package app.complaint

import androidx.compose.material3.SnackbarHostState
import com.brirevo.app.data.api.ApiException
import com.brirevo.app.data.api.userMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SnackbarHelper(
    @JvmField val snackbar: SnackbarHostState,
    private val scope: CoroutineScope
) {
    /** The host state, under the name the result handlers use. */
    val hostState: SnackbarHostState get() = snackbar

    fun showMessage(message: String?) {
        // Null or blank text shows nothing, which also covers an error without a message.
        if (message.isNullOrBlank()) return
        scope.launch { snackbar.showSnackbar(message) }
    }

    fun showError(e: Throwable?) {
        // An ApiException shows its user message. Any other throwable shows its own message, and
        // null shows nothing.
        when (e) {
            is ApiException -> showMessage(e.userMessage())
            else -> showMessage(e?.message)
        }
    }
}
