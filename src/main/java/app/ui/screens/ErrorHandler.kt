package app.ui.screens

import app.complaint.SnackbarHelper

// Shows a failure in the snackbar; every variant reports it the same way.
class ErrorHandler(
    val handler: SnackbarHelper,
    val variant: Int
) : Function1<Any?, Any> {
    /**
     * p1 must be a Throwable; any other value makes the cast fail.
     */
    override fun invoke(p1: Any?): Any {
        handler.showError(p1 as Throwable)
        return Unit
    }
}
