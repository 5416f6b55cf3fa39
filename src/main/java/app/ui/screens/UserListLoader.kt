/*
 * A coroutine body that either reloads the friends list from the start or appends its next page
 * while flagging isLoadingMore.
 */
package app.ui.screens

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Loads of the friends list, launched in the view-model scope: [kind] 1 appends the next page, others reload. */
class UserListLoader(
    private val viewModel: UserListViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A reload leaves isLoadingMore untouched.
        if (kind != 1) {
            viewModel.loadPage(reset = true)
            return
        }
        // The flag is set before the load and cleared in finally, so it returns to false even when
        // loadPage throws or the job is cancelled.
        viewModel.isLoadingMore = true
        try {
            viewModel.loadPage(reset = false)
        } finally {
            viewModel.isLoadingMore = false
        }
    }
}
