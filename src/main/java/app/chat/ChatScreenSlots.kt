/*
 * Builds the top-bar menu of a group topic as a composable function object that is handed over as
 * DropdownMenu content. invoke only enters composition through runComposable; the items read
 * subscription state from the comment composer view model and pin state from the topic view model.
 * The two MutableState<*> fields belong to the caller: each item first writes false to menuOpen.
 * Delete only raises confirmDelete, so no deletion happens in this class.
 */
package app.chat
import pager.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.lifecycle.*

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import app.comments2.CommentComposerViewModel
import app.comments2.GroupTopicCommentViewModel
import app.comments2.updateSticky
import app.ui3.runComposable
import com.brirevo.app.R
import kotlinx.coroutines.launch

/**
 * The items of a group topic's top-bar menu: subscribe to or unsubscribe from its comments
 * ([pager]), pin or unpin (when the user may), and for the topic's author ([enabled]) edit
 * ([onEdit]) and delete (sets [confirmDelete]). Each item closes the menu ([menuOpen]).
 */
@Suppress("UNCHECKED_CAST")
class ChatScreenSlots(
    private val onEdit: () -> Unit,
    private val pager: CommentComposerViewModel,
    private val viewModel: GroupTopicCommentViewModel,
    private val menuOpen: MutableState<*>,
    private val confirmDelete: MutableState<*>,
    private val enabled: Boolean,
) : (ColumnScope, Composer, Int) -> Unit {
    /**
     * The ColumnScope is not used; the items lay themselves out in the menu's column.
     */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = runComposable(composer, changed) { Items() }

    @Composable
    private fun Items() {
        // Every item calls close before its own action, so the menu is gone even if the action
        // fails.
        val close = { (menuOpen as MutableState<Boolean>).value = false }
        // When canComment is true the label offers unsubscribing. The item is disabled while a
        // toggle is running, so quick repeated taps cannot start a second toggle.
        DropdownMenuItem(
            text = { Text(stringResource(if (pager.canComment) R.string.comment_unsubscribe else R.string.comment_subscribe_action)) },
            onClick = { close(); pager.toggleFilter() },
            enabled = !pager.isToggling,
        )
        // The pin item exists only when canSticky is true. Its label and the value it writes both
        // come from the sticky value read at composition, so a tap on "pin" sends true.
        if (viewModel.canSticky.value) {
            val sticky = viewModel.sticky.value
            DropdownMenuItem(
                text = { Text(stringResource(if (sticky) R.string.unpin else R.string.pin)) },
                onClick = {
                    close()
                    viewModel.viewModelScope.launch { viewModel.updateSticky(!sticky) }
                },
            )
        }
        // When enabled is false, only the subscription and pin items show.
        if (enabled) {
            DropdownMenuItem(text = { Text(stringResource(R.string.comment_edit)) }, onClick = { close(); onEdit() })
            DropdownMenuItem(
                text = { Text(stringResource(R.string.action_delete)) },
                onClick = {
                    close()
                    (confirmDelete as MutableState<Boolean>).value = true
                },
            )
        }
    }
}
