/*
 * Holds list state for the subscriptions and followers tabs. pageIndex picks which group-store
 * call loadSubscriptions makes, and the items, total, loading flags and error go into Compose
 * state for the UI. Loading starts once on creation with a reset, and later pages append after the
 * current item count. unsubscribe runs one removal at a time, guarded by lastError, and on success
 * updates the list locally without reloading.
 */
package app.profile
import items.*
import androidx.lifecycle.*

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
    val pageIndex = mutableIntStateOf(0)
    val items = mutableStateOf<List<SubItemDto>>(emptyList())
    val totalCount = mutableIntStateOf(0)
    val isLoading = mutableStateOf(true)
    val isRefreshing = mutableStateOf(false)
    val isAppending = mutableStateOf(false)
    val errorMessage = mutableStateOf<String?>(null)
    /** The id of the user being unsubscribed from, while the request runs. */
    val lastError = mutableStateOf<Int?>(null)
    /**
     * selectedTab returns the same state object as pageIndex, so a write through either one
     * changes both.
     */
    val selectedTab get() = pageIndex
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
                isLoading.value = true
            } else {
                isAppending.value = true
            }
            errorMessage.value = null
            // skip is the offset to load from. It is 0 on reset and otherwise the number of items
            // already held; for example, with 20 items loaded the next request uses skip 20.
            val skip = if (reset) 0 else items.value.size
            val sub = repository.groupStore.value
            val result = if (pageIndex.intValue == 0) sub.loadSubscriptions(skip) else sub.loadFollowers(skip)
            // On append, new items are placed after the old ones, and duplicates are kept.
            items.value = if (reset) result.items else items.value + result.items
            totalCount.intValue = result.total
        } catch (e: ApiException) {
            errorMessage.value = e.userMessage()
        } catch (e: Exception) {
            errorMessage.value = e.message
        } finally {
            // The finally block clears all three flags on success and on failure, so a refresh
            // started through setRefreshing also ends here.
            isLoading.value = false
            isRefreshing.value = false
            isAppending.value = false
        }
    }

    fun currentItems(): List<SubItemDto> = items.value

    fun setRefreshing(value: Boolean) {
        isRefreshing.value = value
    }

    /** Unsubscribes from [userId]; the row leaves the list and the total drops by one. */
    fun unsubscribe(userId: Int) {
        // A second call made while one removal is running is dropped, not queued.
        if (lastError.value != null) return
        lastError.value = userId
        viewModelScope.launch {
            try {
                repository.groupStore.value.removeSubscription(userId)
                items.value = items.value.filter { it.ownerId != userId }
                // coerceAtLeast keeps the total from going below zero; for example, a total of 0
                // stays 0.
                totalCount.intValue = (totalCount.intValue - 1).coerceAtLeast(0)
            } catch (e: ApiException) {
                errorMessage.value = e.userMessage()
            } catch (e: Exception) {
                errorMessage.value = e.message
            } finally {
                lastError.value = null
            }
        }
    }
}
