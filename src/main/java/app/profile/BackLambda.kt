/*
 * Performs one friendship request as a suspend function and chooses the store call by kind each
 * time it is invoked.
 */
package app.profile

import app.di.AppContainer
import kotlin.coroutines.Continuation

/**
 * The friendship requests of a profile's action buttons, one suspend body per [kind] (launched by
 * [ProfileActionRunner] through app.screens.DateFormatter.runAction): 0 sends a friend request to
 * [userId], 1 accepts and 2 rejects the request from that user, 3 cancels the own request, 4 removes
 * the friend.
 */
class BackLambda(
    private val repository: AppContainer,
    private val userId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The store is fetched from the container on every invoke rather than kept in a field.
        val friends = repository.getChatStore()
        // A kind outside 0 to 4 throws only when the object is invoked, not when it is built.
        when (kind) {
            0 -> friends.addFriend(userId)
            1 -> friends.fetchFirstPage(userId)
            2 -> friends.fetchPage(userId)
            3 -> friends.fetchPageCount(userId)
            4 -> friends.removeFriend(userId)
            else -> throw IllegalArgumentException("BackLambda: no body for kind $kind")
        }
    }
}
