/*
 * Runs one view-model load, chosen by variant, as a suspending coroutine body. Values 0, 1 and 3
 * reload the profile, 4 checks friend status, and 2 or any other value loads blogs.
 */
package app.profile

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ProfileRefreshLoop(
    val viewModel: ProfileViewModel2,
    val variant: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0, 1, 3 -> {
                viewModel.loadProfile()
            }
            2 -> {
                // delay suspends, so cancelling the scope during the 300 ms wait skips loadBlogs.
                delay(300L)
                viewModel.loadBlogs()
            }
            4 -> {
                viewModel.checkFriend()
            }
            else -> {
                viewModel.loadBlogs()
            }
        }
    }
}
