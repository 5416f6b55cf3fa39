package app.comments2

import app.complaint.SnackbarHelper

/**
 * Suspend helper that shows the composer's pending status text.
 */
object MessageSendSuspend {
    // Take the status text, clear it, and show it in a snackbar.
    suspend fun sendStatus(viewModel: CommentComposerViewModel, host: SnackbarHelper) {
        // The status is read and cleared before the snackbar suspends, so a recomposition during
        // display cannot show it twice.
        val status = viewModel.statusText
        viewModel.statusText = null
        // A null status shows nothing; the call suspends until the snackbar is dismissed.
        status?.let { host.snackbar.showSnackbar(it) }
    }
}
