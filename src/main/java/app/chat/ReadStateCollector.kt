package app.chat
import androidx.lifecycle.*
import feed.*

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Kind 0 pages on demand; kind 1 refreshes on every emission, whatever the value.
 */
class ReadStateCollector private constructor(private val vm: ItemListViewModel, private val kind: Int) : FlowCollector<Any?> {
    constructor(vm: ItemListViewModel) : this(vm, 0)

    // The scope is accepted but not used.
    constructor(vm: ItemListViewModel, scope: CoroutineScope) : this(vm, 1)

    override suspend fun emit(reading: Any?) {
        if (kind == 0) {
            // Loads the next page when asked, unless a load is already running or nothing is left.
            if (reading as Boolean) {
                val feed = vm
                // Skips while appending or initial loading, or when no pages remain, so a page is
                // never fetched twice.
                if (feed.appending.value || !feed.hasMore.value || feed.initialLoading.value) return
                feed.viewModelScope.launch {
                    feed.fetchPage(true, false)
                }
            }
        } else {
            checkAndRefresh()
        }
    }

    // Failures of the refresh are ignored.
    suspend fun checkAndRefresh() {
        val feed = vm
        // Fetches only while the list is on screen.
        if (feed.visible.value) runCatching { feed.fetchPage(true, false) }
    }
}
