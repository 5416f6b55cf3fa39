package app.ui.screens

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DebouncedSearchJob(
    private val viewModel: UserSearchViewModel,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    // 0: load the next page, 1: refresh after a short pause, else: refresh at once
    override suspend fun invoke(scope: CoroutineScope) {
        // Kind 1 waits 300 ms first so fast typing, where the caller cancels the previous job,
        // triggers only one request.
        when (kind) {
            0 -> {
                viewModel.search(false)
            }

            1 -> {
                // The delay is a cancellation point: cancelling the job during the pause stops the
                // search before any request.
                delay(300L)
                viewModel.search(true)
            }

            else -> {
                viewModel.search(true)
            }
        }
    }
}
