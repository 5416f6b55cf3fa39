/*
 * Runs lock and block toggles for an id inside coroutines, updating Compose state flags to match
 * the outcome and reporting failures through a callback or snackbar; LockToggleCoroutine wraps
 * toggleBlock as a launch block.
 */
package app.comments2

import app.comments2.toggleLock
import androidx.compose.runtime.MutableState
import app.di.AppContainer
import app.complaint.SnackbarHelper
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun lockToggle(
    isToggling: MutableState<Boolean>,
    viewModel: AppContainer,
    noteId: Int,
    isBlocked: MutableState<Boolean>,
    showSnack: (Throwable) -> Unit,
) {
    isToggling.value = true
    try {
        toggleLock(viewModel, noteId, isBlocked, isToggling)
    } catch (e: Throwable) {
        isToggling.value = false
        showSnack(e)
    }
}

suspend fun toggleBlock(
    viewModel: AppContainer,
    noteId: Int,
    isBlocked: MutableState<Boolean>,
    snackbar: SnackbarHelper,
) {
    try {
        // The flag is flipped only after the store call returns, so a thrown error leaves
        // isBlocked as it was.
        if (isBlocked.value) {
            viewModel.likeStore.value.removeBlock(noteId)
            isBlocked.value = false
            snackbar.showMessage("Разблокирован")
        } else {
            viewModel.likeStore.value.addBlock(noteId)
            isBlocked.value = true
            snackbar.showMessage("Заблокирован")
        }
    } catch (e: Throwable) {
        snackbar.showError(e)
    }
}

/** [toggleBlock] as launched from the profile menu: (container, userId, snackbar, isBlocked, completion). */
class LockToggleCoroutine(
    private val repository: AppContainer,
    private val userId: Int,
    private val snackbar: SnackbarHelper,
    private val isBlocked: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Arguments are passed in toggleBlock's order, with isBlocked before snackbar.
     */
    override suspend fun invoke(scope: CoroutineScope) = toggleBlock(repository, userId, isBlocked, snackbar)
}
