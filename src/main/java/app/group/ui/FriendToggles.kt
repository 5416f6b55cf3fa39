/*
 * Handlers for picking friends to invite. Both the row tap and the checkbox end in
 * UserToggleLambda, which adds or removes the user's id in a shared Set<Int> state; the row
 * handler passes the opposite of the selection it was built with.
 */
package app.group.ui

import androidx.compose.runtime.MutableState
import com.brirevo.app.data.api.UserCardDto

/** The tap on a friend's row in the invite list: flips whether [user] is picked. */
class StatusBarAction(
    private val isSelected: Boolean,
    private val user: UserCardDto,
    private val selectedIds: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    /**
     * Negates the isSelected captured when this object was made, so the object must be rebuilt
     * when the selection changes, or repeated taps repeat the same write.
     */
    override fun invoke() = UserToggleLambda(user, selectedIds, kind).invoke(!isSelected)
}

/** The checkbox of a friend's row: adds [user]'s id to the picked set or takes it out. */
@Suppress("UNCHECKED_CAST")
class UserToggleLambda(
    private val user: UserCardDto,
    private val selected: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") immutableCheck: Int,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        // The cast is unchecked; a state whose value is not a Set fails only when value is read
        // below.
        val ids = selected as MutableState<Set<Int>>
        // A new set is assigned, so Compose sees the change. Adding an id that is already present,
        // or removing one that is missing, leaves an equal set.
        ids.value = if (checked) ids.value + user.userId else ids.value - user.userId
    }
}
