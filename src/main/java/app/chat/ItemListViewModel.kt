/*
 * Keeps the paged conversation list in Compose state. Init, loadMore and refresh all funnel into
 * fetchPage, which chooses the offset, raises one flag, replaces or extends convos, and resets
 * every flag when it ends. loadMore's guard relies on those flags to avoid overlapping page loads.
 */
package app.chat
import androidx.lifecycle.*

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.AppContainer
import com.brirevo.app.data.api.ApiException
import com.brirevo.app.data.api.ConvoItemDto
import com.brirevo.app.data.api.userMessage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * The conversation list (route "im"): pages of conversations, newest first, from the IM source.
 */
class ItemListViewModel(val container: AppContainer) : ViewModel() {

    val convos = mutableStateOf<List<ConvoItemDto>>(emptyList())

    /** The first page is on its way (nothing to show yet), or a later page is. */
    val initialLoading = mutableStateOf(false)
    /**
     * Raised only for appended pages.
     */
    val appending = mutableStateOf(false)
    /**
     * Set by refresh before its coroutine starts and cleared in fetchPage's finally.
     */
    val isRefreshing = mutableStateOf(false)
    val hasMore = mutableStateOf(true)
    val error = mutableStateOf<String?>(null)

    /** Set while the list is on screen; refreshes triggered from outside only run then. */
    val visible = mutableStateOf(false)

    init {
        // The first page at start shows the whole-screen spinner.
        viewModelScope.launch { fetchPage(false, true) }
    }

    /** The next page, unless one is on its way or none is left. */
    fun loadMore() {
        if (appending.value || initialLoading.value || !hasMore.value) return
        viewModelScope.launch { fetchPage(true, false) }
    }

    /** Pull-to-refresh: the first page again. */
    fun refresh() {
        isRefreshing.value = true
        // No spinner for a refresh; the old list stays until the new first page replaces it.
        viewModelScope.launch { fetchPage(false, false) }
    }

    /**
     * Loads the page after the shown conversations ([append]) or the first page, which replaces
     * the list; [showLoading] shows the whole-screen spinner for a first page.
     */
    suspend fun fetchPage(append: Boolean, showLoading: Boolean) {
        // The offset is the number already shown, e.g. 40 rows ask for offset 40.
        val offset = if (append) convos.value.size else 0
        if (append) appending.value = true else if (showLoading) initialLoading.value = true
        error.value = null
        try {
            val page = container.getPostStore().loadConvos(offset)
            convos.value = if (append) {
                // Ids already shown are dropped from the new page, so a conversation is never
                // listed twice.
                val known = convos.value.map { it.id }.toSet()
                convos.value + page.filter { it.id !in known }
            } else {
                page
            }
            // Computed from the raw page before deduplication: 20 or more rows means more may
            // follow, while 13 ends paging.
            hasMore.value = page.size >= PAGE_SIZE
        } catch (e: CancellationException) {
            // Rethrown so cancellation stops the coroutine; finally still resets the flags.
            throw e
        } catch (e: Exception) {
            // Prefers the ApiException's user text, then the exception message, then a fixed
            // Russian text.
            error.value = (e as? ApiException)?.userMessage() ?: e.message ?: "Не удалось загрузить диалоги"
        } finally {
            // All three flags are cleared whatever started the load.
            appending.value = false
            initialLoading.value = false
            isRefreshing.value = false
        }
    }

    private companion object {
        /** The server's page size for im_load_users. */
        const val PAGE_SIZE = 20
    }
}
