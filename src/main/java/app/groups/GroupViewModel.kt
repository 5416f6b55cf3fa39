/*
 * A launchable suspend block that picks its body by kind. Only kind 3 has one.
 */
package app.groups

import app.complaint.SnackbarHelper
import app.di.AppContainer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A suspend body the shrinker merged under this name (launched by app.profile.ProfileActionRunner);
 * [kind] 3 is the profile's "message" button: opens (or starts) the conversation with [userId] and
 * hands its id to [onOpen]; a failure goes to the snackbar.
 */
class GroupViewModel(
    private val repository: AppContainer,
    private val userId: Int,
    private val onOpen: (Any?) -> Any?,
    private val session: SnackbarHelper,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any other kind throws IllegalArgumentException when the block runs, not when it is
        // built.
        when (kind) {
            // Every Throwable thrown by startConvo goes to showError instead of propagating. On
            // success the conversation id is passed on in its string form.
            3 -> runCatching { repository.getPostStore().startConvo(userId) }
                .onSuccess { convoId -> onOpen(convoId.toString()) }
                .onFailure { session.showError(it) }
            else -> throw IllegalArgumentException("GroupViewModel: no body for kind $kind")
        }
    }
}
