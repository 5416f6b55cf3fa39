/*
 * Turn a login or a community title typed by the user into an id, and toggle a user block. Each
 * runs in a coroutine and reports back through a callback or the states it is given.
 */
package app.comments2

import androidx.compose.runtime.MutableState
import app.di.AppContainer

/**
 * Looks up the user with the login [name] ("user_get" by username) and hands the user's id, as
 * text, to [onDone]; an unknown name does nothing.
 */
suspend fun openMemberByName(repository: AppContainer, name: String, onDone: (String) -> Unit) {
    // Whitespace and one leading @ are removed, so " @ann " looks up "ann". Any failure of the
    // lookup is caught and treated as an unknown name, and ids of 0 or below are ignored.
    val userId = runCatching { repository.getNotifyStore().getUser(null, name.trim().removePrefix("@")) }.getOrNull()?.userId
    if (userId != null && userId > 0) onDone(userId.toString())
}

/**
 * Looks up the community titled [name] (the search's communities) and hands its id, as text, to
 * [onDone]; no exact match does nothing.
 */
suspend fun openGroupByName(repository: AppContainer, name: String, onDone: (String) -> Unit) {
    val title = name.trim()
    // A failed search is treated as an empty result.
    val groups = runCatching { repository.userRepository().search(title, 0, 0, 0, 20).groups }.getOrDefault(emptyList())
    // The title match is exact but ignores case; when several groups share a title, the first
    // result wins.
    val group = groups.firstOrNull { it.title.equals(title, ignoreCase = true) } ?: return
    onDone(group.groupId.toString())
}

/**
 * Blocks the user [userId] when [isBlocked] is false, or unblocks them; [isBlocked] follows the
 * server, and [isToggling] is cleared once the request returns.
 */
suspend fun toggleLock(container: AppContainer, userId: Int, isBlocked: MutableState<Boolean>, isToggling: MutableState<Boolean>) {
    try {
        // If the request throws, isBlocked keeps its value and the exception goes on to the
        // caller, while finally still clears isToggling.
        if (isBlocked.value) container.likeStore.value.removeBlock(userId) else container.likeStore.value.addBlock(userId)
        isBlocked.value = !isBlocked.value
    } finally {
        isToggling.value = false
    }
}
