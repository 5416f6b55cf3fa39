/*
 * Looks up a user by login and passes its userId to onLoaded; a thrown error or a missing user
 * skips the callback.
 */
package app.comments2

import app.di.AppContainer

class ProfileIdLoader(
    private val repository: AppContainer,
    private val login: String,
    private val onLoaded: (Int) -> Unit,
) {
    suspend fun load() {
        val userId =
            runCatching {
                repository.getNotifyStore().getUser(null, login)
            }.getOrNull()?.userId
        if (userId != null) {
            onLoaded(userId)
        }
    }
}
