package app.screens

import app.complaint.SnackbarHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A holder the shrinker merged: the profile's action runner. */
object DateFormatter {
    /**
     * Runs [action] in [scope]: when it succeeds [onDone] runs (the profile reloads), a failure goes
     * to the snackbar.
     */
    @JvmStatic
    fun runAction(scope: CoroutineScope, onDone: () -> Unit, session: SnackbarHelper, action: suspend () -> Unit) {
        scope.launch {
            runCatching { action() }
                .onSuccess { onDone() }
                .onFailure { session.showError(it) }
        }
    }
}
