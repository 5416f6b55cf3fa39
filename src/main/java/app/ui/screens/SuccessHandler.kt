/*
 * Reads the sent count out of an invite result and launches the notice coroutine with it in the
 * given scope.
 */
package app.ui.screens

import android.content.Context
import app.complaint.SnackbarHelper
import com.brirevo.app.data.api.InviteSendResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** After invitations went out: tells how many were sent (ChatActionSuspendLambda 0). */
class SuccessHandler(
    private val scope: CoroutineScope,
    private val snackbar: SnackbarHelper,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // The result must be an InviteSendResult, or the cast throws.
        val sent = (result as InviteSendResult).sent
        // Only the count is passed on, together with the context and the snackbar helper.
        scope.launch { ChatActionSuspendLambda(0, context, sent, snackbar).invoke() }
    }
}
