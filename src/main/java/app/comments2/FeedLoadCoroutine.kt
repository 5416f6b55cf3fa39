package app.comments2
import td.*
import b0.*

import androidx.compose.runtime.snapshotFlow
import app.group.ui.GroupActionRunner
import app.auth.ControllerQuery
import com.brirevo.app.data.api.CommentDto
import kotlinx.coroutines.CoroutineScope

// While enabled, collects a snapshot flow of the list state into a ListSizeCollector.
internal suspend fun CoroutineScope.observeGroup(enabled: Boolean, owner: b0.c0_2, page: Int, list: List<CommentDto>, depth: Int, shouldLoad: Boolean, isActive: () -> Boolean) {
    // A disabled call returns at once without collecting, so no collector is attached.
    if (!enabled) return
    td.a0_2.f(snapshotFlow(GroupActionRunner(page = page, size = 2, id = owner)))
        .collect(ListSizeCollector(list, depth, shouldLoad, isActive))
}

// When enabled and the list is non-empty, waits on the list state's snapshot flow,
// then passes the computed comment index to the state if hasMore still holds.
internal suspend fun CoroutineScope.loadNextPage(isActive: Boolean, shouldLoad: Boolean, currentPage: List<CommentDto>, hasMore: () -> Boolean, owner: b0.c0_2, page: Int, size: Int) {
    // An inactive call, loading turned off, or an empty page all return before any flow is
    // awaited.
    if (!isActive || !shouldLoad || currentPage.isEmpty()) return
    td.a0_2.h(snapshotFlow(ControllerQuery(owner, 2) as () -> Int), PageCollector(page, 0, null))
    // Checked again after the wait, because the flow may finish after more pages stop being
    // available.
    if (hasMore()) {
        b0.c0_2.f(owner, findCommentIndex(page, size, null, currentPage))
    }
}
