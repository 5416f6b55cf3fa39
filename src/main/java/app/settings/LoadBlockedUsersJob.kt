/*
 * A suspending function object that reloads the block list. Invoking it just awaits the view
 * model's load, so the calling coroutine decides where the load runs and when it ends.
 */
package app.settings

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Reloads the block list in the view model's scope (ToggleAction: kind 2 after pull-to-refresh,
 * kind 1 on retry); the flag the action raised is cleared when the load ends.
 */
class LoadBlockedUsersJob(
    private val viewModel: BlockListViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.load()
    }
}
