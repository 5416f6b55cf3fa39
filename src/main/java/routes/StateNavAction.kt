/*
 * Reads the container's current user id on every call, so one action chooses the own or the
 * foreign route; a userId that is not an Int throws ClassCastException.
 */
package routes
import t6.*

import app.di.AppContainer
import t6.b0_2

/**
 * Opens a user's friends from the own profile: the signed-in user's own list ("friends", with the
 * requests) or another user's ("friends/{userId}"); [kind] 3 is the only one.
 */
class StateNavAction(private val container: AppContainer, private val kind: Int, private val navigator: b0_2) :
    (Any?) -> Unit {
    override fun invoke(userId: Any?) {
        val id = userId as Int
        navigator.navigate(if (id == container.getCurrentUserId()) "friends" else "friends/$id")
    }
}
