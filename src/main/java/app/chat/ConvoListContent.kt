/*
 * Renders a scrollable list of conversation rows, optionally headed by a divider. Each row gets
 * its selection state, time values and media callbacks, and clicking a row reports that
 * conversation's id through onSelectConvo.
 */
package app.chat
import androidx.compose.foundation.*

import android.content.Context
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.brirevo.app.data.api.ConvoItemDto

@Composable
fun ConvoList(
    convos: List<ConvoItemDto>,
    selectedConvoId: Int?,
    modifier: Modifier = Modifier,
    addDivider: Boolean,
    userId: Long,
    nowMillis: Long,
    lastSeenMillis: Long,
    context: Context,
    onSelectConvo: (Int) -> Unit,
    onOpenImage: ((String) -> Unit)?,
    onOpenVoice: ((String) -> Unit)?,
    onOpenVideo: ((String) -> Unit)?,
    listState: LazyListState = rememberLazyListState(),
) {
    // The caller can pass its own listState to read or drive the scroll position; otherwise one is
    // remembered here.
    LazyColumn(modifier = modifier, state = listState) {
        // When shown, the divider takes index 0, so each conversation's list index is its position
        // in convos plus one.
        if (addDivider) {
            item { SectionDivider() }
        }
        // Rows are keyed by conversation id, so a row keeps its state when the list reorders; ids
        // must be unique, because Compose rejects duplicate keys.
        items(convos, key = { it.id }) { convo ->
            ConvoRow(
                convo = convo,
                isSelected = convo.id == selectedConvoId,
                userId = userId,
                nowMillis = nowMillis,
                lastSeenMillis = lastSeenMillis,
                context = context,
                onClick = { onSelectConvo(convo.id) },
                onOpenImage = onOpenImage,
                onOpenVoice = onOpenVoice,
                onOpenVideo = onOpenVideo,
            )
        }
    }
}
