/*
 * Evaluates the load-more condition of a paged list from its LazyListState.
 */
package app.group.ui
import items.*
import androidx.compose.foundation.*

import androidx.compose.foundation.lazy.LazyListState

/**
 * Read in a snapshot flow: true once the last visible row is within three rows of the end of
 * [items], while more pages remain ([hasMore]) and no load runs ([enabled]).
 */
class UserPagerFlow(
    private val listState: LazyListState,
    private val items: List<*>,
    private val hasMore: Boolean,
    private val enabled: Boolean,
) : () -> Boolean {
    override fun invoke(): Boolean {
        if (!hasMore || !enabled || items.isEmpty()) return false
        // With no visible rows yet there is nothing to measure, so the result is false.
        val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: return false
        // With 20 items, the last visible index must be 17 or higher: 17 >= 20 - 3.
        return lastVisible >= items.size - 3
    }
}
