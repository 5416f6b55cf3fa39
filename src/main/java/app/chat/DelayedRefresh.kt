/*
 * Runs one page fetch on the view model, and the constructor kind chooses the flag and whether to
 * wait first.
 */
package app.chat

import kotlinx.coroutines.delay

class DelayedRefresh(
    val viewModel: ChatSearchViewModel,
    val kind: Int,
) {
    suspend fun run() {
        when (kind) {
            0 -> viewModel.fetchPage(false)
            1 -> {
                // Kind 1 waits 350 ms before fetching. Because delay is cancellable, cancelling
                // the coroutine during the wait skips the fetch.
                delay(350L)
                viewModel.fetchPage(true)
            }
            else -> viewModel.fetchPage(true)
        }
    }
}
