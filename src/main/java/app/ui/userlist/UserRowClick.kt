/*
 * Invoking it calls onSelect with the stored username; being a () -> Unit, it can be passed
 * straight in as a row's onClick.
 */
package app.ui.userlist

import androidx.compose.runtime.MutableState

/**
 * The click of one row of the user picker (ScreenLambda2 case 1): hands the row's [username] to
 * [onSelect]. The picker's other states are captured with it but are left to [onSelect]'s owner.
 */
class UserRowClick(
    private val username: String,
    private val onSelect: (String) -> Unit,
    private val errorState: MutableState<*>,
    private val retryState: MutableState<*>,
    private val usersListState: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        onSelect(username)
    }
}
