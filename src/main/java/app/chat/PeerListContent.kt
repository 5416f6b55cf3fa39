/*
 * Draws the participants of a chat in one of two forms chosen by kind. Kind 0 emits one row per
 * peer, with a name that selects the peer when tapped and, in group chats only, a delete button.
 * Any other kind draws a single header row with the avatar of the first peer that is not the
 * current user, beside the chat title. The header passes that same peer to onSelect.
 */
package app.chat
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.Dimens
import app.ui3.CommonHelpers.Companion.Avatar
import com.brirevo.app.data.api.ImPeerDto

@Composable
fun PeerListContent(viewModel: ChatViewModel, onSelect: (ImPeerDto) -> Unit, kind: Int) {
    when (kind) {
        0 -> {
            val peers = viewModel.peers.value
            // Rows are emitted directly with forEach rather than lazily, so every peer is composed
            // at once inside the caller's layout.
            peers.forEach { dto ->
                Row(
                    modifier = Modifier.fillMaxWidth().padding(vertical = Dimens.itemPadding),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A null name shows as an empty string. The weight of 1f lets the name fill
                    // the row and pushes the delete button to the end.
                    Text(
                        text = dto.name ?: "",
                        modifier = Modifier.weight(1f).clickable { onSelect(dto) },
                    )
                    // The delete button calls removePeer with this row's peer and uses the shared
                    // DELETE_BUTTON label.
                    if (viewModel.isGroup()) {
                        TextButton(
                            onClick = { viewModel.removePeer(dto) },
                            content = ComposableSlots.DELETE_BUTTON,
                        )
                    }
                }
            }
        }
        else -> {
            Row(
                modifier = Modifier.clickable {
                    // The peer is looked up again when the tap happens. If every peer is the
                    // current user, or the list is empty, the tap does nothing.
                    viewModel.peers.value.firstOrNull { !it.isSelf }?.let(onSelect)
                },
                horizontalArrangement = Arrangement.spacedBy(Dimens.spacing),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Собеседник — первый участник, который не является текущим пользователем.
                val peer = viewModel.peers.value.firstOrNull { !it.isSelf }
                // When there is no other peer, Avatar receives a null photo, and the chat title is
                // passed to it as well.
                Avatar(peer?.photo, viewModel.title.value, Dimens.avatarSize)
                Text(
                    text = viewModel.title.value,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleLarge,
                )
            }
        }
    }
}
