/*
 * Watches the conversation list and asks the view model for another page once the last item
 * becomes visible.
 */
package app.chat
import androidx.compose.foundation.*

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import com.brirevo.app.data.api.ConvoItemDto
import kotlinx.coroutines.flow.distinctUntilChanged

private suspend fun watchListEnd(
    listState: LazyListState,
    convos: List<ConvoItemDto>,
    hasMore: Boolean,
    isLoading: Boolean,
    isConnected: Boolean,
    viewModel: ItemListViewModel,
) {
    // hasMore, isLoading and isConnected are fixed for this call, so only layout changes re-run
    // the check; an empty list never matches, because lastIndex is -1 while lastVisible is null.
    snapshotFlow {
        val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
        hasMore && !isLoading && isConnected && lastVisible == convos.lastIndex
    }
        .distinctUntilChanged()
        .collect { atEnd ->
            if (atEnd) viewModel.loadMore()
        }
}
