/*
 * Lays out the new-group-chat dialog body as one column bound to a ChatUserListViewModel. The
 * subject field writes straight into its state, the picker receives its state holders, and
 * ComposeLambda draws the create button with onCreated.
 */
package app.chat
import app.ui.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.group.ui.FriendPickerContent
import app.theme.Dimens
import app.ui.components.TextInputField

/**
 * The body of the "new group chat" dialog: the chat's subject, the friends to pick (at least two)
 * and the "create" button, which hands the new conversation's id to [onCreated].
 */
@Composable
fun NewGroupChatContent(state: ChatUserListViewModel, onCreated: (Any?) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(Dimens.spacingMedium)) {
        // Each edit writes the subject straight into the view model.
        TextInputField(state.subject.value, { state.subject.value = it }, Modifier.fillMaxWidth(), label = "Название чата (необязательно)")
        Text("Участники: выберите не меньше двух друзей", style = MaterialTheme.typography.titleSmall)
        // Shown only while errorMessage is non-null, e.g. after a failed createChat.
        state.errorMessage.value?.let {
            Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
        }
        // Caps the picker at 320 dp so a long friend list scrolls inside the dialog.
        Column(Modifier.heightIn(max = 320.dp)) {
            // The picker receives the MutableState holders themselves, not their current values.
            FriendPickerContent(state.loading, state.friends, state.selectedIds, 0).invoke(currentComposer, 0)
        }
        // Receives the view model and onCreated; kind 0 selects its variant.
        ComposeLambda(state, 0, onCreated).invoke(currentComposer, 0)
    }
}
