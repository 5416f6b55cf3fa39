/*
 * Sets changeFlag to whether page is blocked in the like store when flag is true, and to false
 * otherwise, including when that check throws.
 */
package app.profile

import androidx.compose.runtime.MutableState
import app.di.AppContainer
import kotlinx.coroutines.CoroutineScope

class ChangeFlagContinuation(
    private val flag: Boolean,
    private val changeFlag: MutableState<Boolean>,
    private val repository: AppContainer,
    private val page: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (flag) {
            // A failed check counts as false.
            try {
                changeFlag.value = repository.likeStore.value.isBlocked(page)
            } catch (t: Throwable) {
                changeFlag.value = false
            }
        } else {
            // With flag false, the like store is not queried at all.
            changeFlag.value = false
        }
    }
}
