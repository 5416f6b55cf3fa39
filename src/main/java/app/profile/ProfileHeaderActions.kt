/*
 * Click handlers for the profile header. Each launches its work in the given scope, so a tap
 * returns at once and the result or error arrives later.
 */
package app.profile

import app.complaint.SnackbarHelper
import app.di.AppContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The profile's "message" button: opens (or starts) the conversation with [userId] and hands its id
 * to [onAction]; a failure goes to the snackbar.
 */
class LaunchUserAction(
    private val scope: CoroutineScope,
    private val container: AppContainer,
    private val userId: Int,
    private val onAction: (String) -> Unit,
    private val snackbar: SnackbarHelper,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // The id reaches onAction as text through toString. Any exception from startConvo goes
            // to showError instead of leaving the coroutine.
            runCatching { container.getPostStore().startConvo(userId) }
                .onSuccess { convoId -> onAction(convoId.toString()) }
                .onFailure { snackbar.showError(it) }
        }
    }
}

/** The profile's subscribe button: subscribes or unsubscribes ([ProfileToggleAction]). */
class ToggleSubscriptionAction(
    private val scope: CoroutineScope,
    private val subscribed: Boolean,
    private val container: AppContainer,
    private val userId: Int,
    private val viewModel: ProfileViewModel2,
    private val snackbar: SnackbarHelper,
) : () -> Unit {
    override fun invoke() {
        // subscribed is fixed when the handler is built, so a handler kept past a state change
        // passes the old value. ProfileToggleAction gets the launched coroutine's scope.
        scope.launch { ProfileToggleAction(subscribed, container, userId, viewModel, snackbar).invoke(this) }
    }
}
