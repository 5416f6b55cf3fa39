/*
 * Fills a lazy list with one row per blocked user from the view model. It is passed where a
 * LazyListScope builder is expected. Because blockedUsers.value is read while building, the list
 * is rebuilt when that state changes. A row tap and the unblock button take separate routes: the
 * tap navigates through onOpenUser, and the button starts a coroutine in the view model's scope,
 * so the unblock keeps running after the row leaves the screen.
 */
package app.ui.lists
import app.ui.*
import androidx.compose.foundation.*
import androidx.lifecycle.*

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.viewModelScope
import app.settings.BlockListViewModel
import app.settings.UNBLOCK_BUTTON
import app.ui.screens.ChatActionSuspendLambda
import app.ui3.CommonHelpers
import kotlinx.coroutines.launch

/**
 * The block list (selector 11): one row per blocked user; a tap on the row calls [onOpenUser] with
 * the user's id, the button unblocks (ChatActionSuspendLambda's unblock).
 */
@Suppress("UNCHECKED_CAST")
class LazyListContent(
    private val state: BlockListViewModel,
    @Suppress("UNUSED_PARAMETER") selector: Int,
    private val onOpenUser: Function1<*, *>,
) : (LazyListScope) -> Unit {

    /**
     * The selector is not read, so this always builds the block list.
     */
    override fun invoke(scope: LazyListScope) {
        // Rows are keyed by user id so each row keeps its state when others are removed. Compose
        // requires keys to be unique, so duplicate ids would throw. The headline falls back from
        // name to username to "user#" plus the id, so a user with id 42 and neither name shows
        // "user#42".
        scope.items(state.blockedUsers.value, key = { it.id }) { user ->
            ListItem(
                headlineContent = {
                    Text(user.name ?: user.username ?: "user#${user.id}", maxLines = 1, overflow = TextOverflow.Ellipsis)
                },
                supportingContent = user.username?.let { name -> { Text("@$name", maxLines = 1) } },
                leadingContent = { CommonHelpers.Avatar(user.photo, user.name) },
                trailingContent = {
                    OutlinedButton(
                        onClick = {
                            state.viewModelScope.launch { ChatActionSuspendLambda(5, state, user.id, this).invoke() }
                        },
                        content = UNBLOCK_BUTTON,
                    )
                },
                modifier = Modifier.clickable { (onOpenUser as (Any?) -> Any?).invoke(user.id) },
            )
        }
    }
}
