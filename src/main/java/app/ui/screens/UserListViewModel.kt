/*
 * Keeps the user list screen's state in Compose observable values and fills it page by page from
 * the chat store. Construction starts a reset load, and loadPage(false) appends the next page.
 * Each load picks a filtered or tab-based fetch and works out hasMore from the response. List
 * failures go to pageError, while showError sets errorMessage.
 */
package app.ui.screens
import androidx.lifecycle.*

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brirevo.app.data.api.ApiException
import com.brirevo.app.data.api.UserCardDto
import com.brirevo.app.data.api.userMessage
import app.di.AppContainer
import kotlinx.coroutines.launch

class UserListViewModel(
    val repository: AppContainer,
    private val filterId: Int?
) : ViewModel() {

    val users = mutableStateOf(emptyList<UserCardDto>())

    /** 0 friends, 1 incoming requests, 2 outgoing requests (own list only). */
    val selectedTab = mutableIntStateOf(0)

    val hasMore = mutableStateOf(false)
    /**
     * Starts true because init launches a reset load right away.
     */
    private val loading = mutableStateOf(true)
    val refreshing = mutableStateOf(false)
    val pageError = mutableStateOf<String?>(null)
    val errorMessage = mutableStateOf<String?>(null)

    val isLoading: Boolean get() = loading.value
    var isLoadingMore by mutableStateOf(false)

    var initialized = false

    init {
        viewModelScope.launch { loadPage(reset = true) }
    }

    fun getLoading(): Boolean = loading.value

    fun hasFilter(): Boolean = filterId != null

    suspend fun loadPage(reset: Boolean) {
        try {
            if (reset) {
                setLoading(true)
            }
            // Cleared before fetching, so an earlier load's error doesn't outlive a new attempt.
            pageError.value = null
            // A reset starts at offset 0; otherwise the offset is the count already held, so 40
            // loaded users fetch from offset 40.
            val offset = if (reset) {
                0
            } else {
                users.value.size
            }
            val repo = repository.getChatStore()
            // A non-null filterId takes priority over the tab, so selectedTab has no effect on
            // filtered lists.
            val response = filterId?.let { filter ->
                repo.fetchUsersByFilter(offset, filter)
            } ?: run {
                // Without a filter, the selected tab picks the list: 0 friends, 1 incoming
                // requests, anything higher the outgoing ones.
                val retryState = selectedTab.intValue
                if (retryState == 0) {
                    repo.fetchUsers(offset)
                } else if (retryState == 1) {
                    repo.fetchRetry(offset)
                } else {
                    repo.fetchAll(offset)
                }
            }
            val combined = if (reset) {
                response.items
            } else {
                val current = users.value
                val response2 = response.items
                // New items go after the existing list, so a later page is appended.
                current + response2
            }
            users.value = combined
            // More pages remain while a full page came back and the total isn't reached yet.
            val limit = response.limit ?: 20
            // With limit 20 (also the default when limit is absent), 20 items back, total 55 and
            // 40 combined, the result is true. A short page, or combined reaching total, gives
            // false, and a missing total counts as more.
            val older = response.items.size >= limit && response.total?.let { combined.size < it } ?: true
            hasMore.value = older
        } catch (error: ApiException) {
            pageError.value = userMessage(error)
        } catch (error: Exception) {
            pageError.value = error.message
        } finally {
            // This runs on success and failure alike, so every load clears both flags, including a
            // non-reset one that never set loading.
            setLoading(false)
            setRefreshing(false)
        }
    }

    fun setLoading(value: Boolean) {
        loading.value = value
    }

    fun setRefreshing(value: Boolean) {
        refreshing.value = value
    }

    fun isRefreshing(): Boolean = refreshing.value

    /**
     * Writes errorMessage, not pageError, which keeps action failures apart from list-load
     * failures. An ApiException gets its user message, and other errors keep their raw message,
     * which may be null.
     */
    companion object {
        @JvmStatic
        fun showError(viewModel: UserListViewModel, error: Throwable) {
            val message = when (error) {
                is ApiException -> userMessage(error)
                else -> error.message
            }
            viewModel.errorMessage.value = message
        }
    }

}
