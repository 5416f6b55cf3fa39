/*
 * Scroll helpers for the message list: jump to the newest message, and load older pages when the
 * top is reached.
 */
package app.chat
import androidx.compose.foundation.*

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

private suspend fun ConvoViewModel.scrollToLastMessage(listState: LazyListState) {
    // Guards the empty case, where lastIndex would be -1 and is not a valid item to scroll to.
    if (getMessages().isNotEmpty()) {
        listState.scrollToItem(getMessages().lastIndex)
    }
}
private suspend fun ConvoViewModel.loadOlderOnScrollTop(listState: LazyListState) {
    // loadNextPage runs once each time the list reaches index 0 with messages present, and not
    // again until the list leaves the top.
    snapshotFlow { listState.firstVisibleItemIndex == 0 && getMessages().isNotEmpty() }
        .distinctUntilChanged()
        .collect { atTop ->
            if (atTop) loadNextPage()
        }
}
