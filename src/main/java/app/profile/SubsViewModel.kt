package app.profile

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.AppContainer
import com.brirevo.app.data.api.ApiException
import com.brirevo.app.data.api.SubItemDto
import com.brirevo.app.data.api.userMessage
import kotlinx.coroutines.launch

/**
 * ViewModel за списъка с абонаменти / последователи (двата таба).
 *
 * Зареждането се вика от [loadSubscriptions] във [viewModelScope]
 * и пише в mutableStateOf-и, които UI чете.
 */
class SubsViewModel(
    val repository: AppContainer,
) : ViewModel() {
    var pageIndex by mutableIntStateOf(0)
    var items by mutableStateOf<List<SubItemDto>>(emptyList())
    var totalCount by mutableIntStateOf(0)
    var isLoading by mutableStateOf(true)
    var isRefreshing by mutableStateOf(false)
    var isAppending by mutableStateOf(false)
    var errorMessage by mutableStateOf<String?>(null)
    var selectedItem by mutableStateOf<Any?>(null)
    var dialogItem by mutableStateOf<Any?>(null)

    init {
        viewModelScope.launch {
            loadSubscriptions(reset = true)
        }
    }

    /** Зарежда първа страница (reset=true) или следваща. */
    suspend fun loadSubscriptions(reset: Boolean) {
        try {
            if (reset) {
                isLoading = true
            } else {
                isAppending = true
            }
            errorMessage = null
            // When appending, the offset is the number of items already loaded. For example, 40
            // items loaded means the next request skips 40.
            val skip = if (reset) 0 else items.size
            val sub = repository.groupStore.value
            // Tab 0 loads subscriptions and any other tab index loads subscribers. Switching
            // pageIndex without reset would append the other tab's rows after the current ones.
            val result = if (pageIndex == 0) sub.loadSubscriptions(skip) else sub.loadFollowers(skip)
            // Reset replaces the whole list, while appending concatenates. Duplicate rows returned
            // by the server are kept.
            items = if (reset) result.items else items + result.items
            totalCount = result.total
        } catch (e: ApiException) {
            errorMessage = e.userMessage()
        } catch (e: Exception) {
            errorMessage = e.message
        } finally {
            isLoading = false
            isRefreshing = false
            isAppending = false
        }
    }
}
