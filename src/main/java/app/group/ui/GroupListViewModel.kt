/*
 * Keeps the community list as Compose state and runs its loads: the first page, appending pages,
 * and a debounced search. All three read the tab flag and the query at the moment they are called.
 * loadGroups replaces the list and records the query it used. loadMore pages from the shown count
 * with that recorded query, so half-typed text in the field does not change paging. A failure
 * becomes errorMessage and leaves the list as it was, while cancellation is rethrown so the
 * coroutine still stops.
 */
package app.group.ui
import androidx.lifecycle.*

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.AppContainer
import com.brirevo.app.data.api.ApiException
import com.brirevo.app.data.api.GroupDto
import com.brirevo.app.data.api.GroupListResult
import com.brirevo.app.data.api.userMessage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Community list: all groups or only the user's own ("Мои"), filtered by the search field. */
class GroupListViewModel(private val container: AppContainer) : ViewModel() {

    /** Groups of the current tab and query, in server order. */
    val groups = mutableStateOf<List<Any?>>(emptyList())

    /** True on the "Мои" tab. */
    val followingOnly = mutableStateOf(false)
    /**
     * These aliases return the same state objects, so a write through either name is seen through
     * both.
     */
    val showMine get() = followingOnly

    /** Text of the search field, written on every keystroke. */
    val query = mutableStateOf("")
    val searchQuery get() = query

    /** The query the shown list was loaded with; null when no search is applied. */
    val activeQuery = mutableStateOf<String?>(null)

    val errorMessage = mutableStateOf<String?>(null)
    val isLoading = mutableStateOf(false)
    val isRefreshing = mutableStateOf(false)
    val hasMore = mutableStateOf(false)
    var isLoadingMore by mutableStateOf(false)

    /** The pending debounced search; a new keystroke cancels it. */
    var searchJob: Job? = null

    init {
        // Starts the first load as soon as the view model exists. LoadingFlagLambda kind 0 is also
        // the kind GroupListCallback launches for a retry.
        viewModelScope.launch(block = LoadingFlagLambda(0, this))
    }

    /** Loads the first page again; [showLoading] shows the spinner while it runs. */
    suspend fun loadGroups(showLoading: Boolean) {
        if (showLoading) isLoading.value = true
        // The query is trimmed, and text of only whitespace becomes null, meaning no filter.
        // Example: "  cats " loads with "cats".
        val query = searchQuery.value.trim().ifEmpty { null }
        try {
            val result = container.getSyncStore().list(0, PAGE_SIZE, query, showMine.value)
            groups.value = result.items
            activeQuery.value = query
            hasMore.value = hasMorePages(result, result.items.size)
            errorMessage.value = null
        } catch (e: CancellationException) {
            // Rethrown ahead of the general catch, so a cancelled load ends instead of showing an
            // error.
            throw e
        } catch (e: ApiException) {
            errorMessage.value = e.userMessage()
        } catch (e: Exception) {
            errorMessage.value = e.message
        } finally {
            // Cleared even when showLoading was false, so a silent reload also ends a spinner that
            // another load left on.
            isLoading.value = false
        }
    }

    /** Appends the next page, starting at the count already shown. */
    suspend fun loadMore() {
        isLoadingMore = true
        try {
            val current = groups.value
            val result = container.getSyncStore().list(current.size, PAGE_SIZE, activeQuery.value, showMine.value)
            // Rows that the next page repeats are dropped by groupId; an item that is not a
            // GroupDto throws here. Example: 20 shown plus 20 returned with 2 repeats gives 38.
            val merged = (current + result.items).distinctBy { (it as GroupDto).groupId }
            groups.value = merged
            // An empty page ends paging even when a total says more rows exist.
            hasMore.value = result.items.isNotEmpty() && hasMorePages(result, merged.size)
        } catch (e: CancellationException) {
            throw e
        } catch (e: ApiException) {
            errorMessage.value = e.userMessage()
        } catch (e: Exception) {
            errorMessage.value = e.message
        } finally {
            isLoadingMore = false
        }
    }

    /** Runs the search for [query] once typing has paused. */
    suspend fun search(query: String) {
        delay(SEARCH_DELAY_MS)
        // Compares against the field after the pause. If the user kept typing, this call does
        // nothing and a later call with the newer text does the load.
        if (query == searchQuery.value) loadGroups(true)
    }

    // Without a total, a full page means more may follow.
    private fun hasMorePages(result: GroupListResult, loaded: Int): Boolean =
        result.total?.let { loaded < it } ?: (result.items.size >= PAGE_SIZE)

    private companion object {
        // PAGE_SIZE is both the request size and the fallback threshold in hasMorePages. Example:
        // total 45 with 40 loaded means more; with no total, 20 items means more and 19 means the
        // end.
        const val PAGE_SIZE = 20
        const val SEARCH_DELAY_MS = 400L
    }
}
