/*
 * Decides from a LazyListState's layout info whether the list should fetch its next page.
 */
package app.group.ui

import androidx.compose.foundation.lazy.LazyListState

/**
 * Read in a snapshot flow: true once the list [id] holds more rows than its [page] header rows and
 * its last visible row is within [size] rows of the end, so the next page is due.
 */
class GroupActionRunner(
    private val page: Int,
    private val size: Int,
    private val id: LazyListState,
) : () -> Boolean {
    override fun invoke(): Boolean {
        val total = id.layoutInfo.totalItemsCount
        // With only the header rows or fewer, nothing has loaded yet, so no page is due.
        if (total <= page) return false
        val lastVisible = id.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: return false
        // Example: with 25 rows in total and size 3, this turns true once the last visible index
        // reaches 22.
        return lastVisible >= total - size
    }
}
