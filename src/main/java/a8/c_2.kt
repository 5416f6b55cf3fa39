/*
 * Acts as a no-argument callback that shows one snackbar message chosen by kind; only kind 3 has a
 * body.
 */
package a8

import app.complaint.SnackbarHelper

/**
 * Snackbar callbacks that the shrinker merged into one class; [kind] selects the message. Kind 3 is
 * the group page's join: the request waits for the community's approval.
 */
class c_2(private val snackbar: SnackbarHelper, private val kind: Int) : () -> Unit {
    /**
     * Any other kind fails when the callback fires, not when it is built, so a wrong kind shows up
     * only on invocation.
     */
    override fun invoke() {
        when (kind) {
            3 -> snackbar.showMessage("Заявка отправлена")
            else -> throw IllegalArgumentException("c_2: no body for kind $kind")
        }
    }
}
