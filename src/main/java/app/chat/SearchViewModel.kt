/*
 * Keeps a message search's query, results, paging and error state as Compose-observable properties
 * and loads pages from the post store. Callers set query, then call fetchPage with reset true for
 * a new search or false to append the next page.
 */
package app.chat
import items.*
import results.*
import androidx.lifecycle.*

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import app.di.AppContainer
import com.brirevo.app.data.api.ApiException
import com.brirevo.app.data.api.ImSearchItemDto
import com.brirevo.app.data.api.userMessage
import kotlinx.coroutines.Job

class ChatSearchViewModel(
    private val repository: AppContainer,
) : ViewModel() {
    var query by mutableStateOf("")
    var results by mutableStateOf<List<ImSearchItemDto>>(emptyList())
    var loading by mutableStateOf(false)
        private set
    var loadingMore by mutableStateOf(false)
        private set
    var hasMore by mutableStateOf(false)
    var errorMessage by mutableStateOf<String?>(null)

    var searchJob: Job? = null

    /**
     * A trimmed query under two characters clears results, error and hasMore without calling the
     * store.
     */
    suspend fun fetchPage(reset: Boolean) {
        val trimmed = query.trim()
        if (trimmed.length < 2) {
            results = emptyList()
            errorMessage = null
            hasMore = false
            return
        }
        try {
            if (reset) loading = true else loadingMore = true
            errorMessage = null
            // Offset into the results: everything already loaded when paging further.
            val offset = if (reset) 0 else results.size
            val items = repository.getPostStore().searchMessages(offset, trimmed)
            // New items go after the ones already loaded when paging, while reset replaces
            // the list.
            results = if (reset) items else results + items
            // A page of 20 or more items sets hasMore, while a page of 13 items would clear it.
            hasMore = items.size >= 20
        } catch (error: ApiException) {
            errorMessage = error.userMessage()
            if (reset) results = emptyList()
        } catch (error: Exception) {
            // Non-API errors show the raw exception message, which may be null.
            errorMessage = error.message
            if (reset) results = emptyList()
        } finally {
            loading = false
            loadingMore = false
        }
    }
}
