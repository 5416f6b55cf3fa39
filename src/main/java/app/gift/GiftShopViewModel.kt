/*
 * Holds the Compose state of a gift shop screen and pages its catalogue from
 * repository.giftRepository, pageSize items at a time. Construction and setSelectedTypeId call
 * fetchPage, which replaces the list from offset 0, while loadCatalog appends the next page.
 * ShopActionDispatcher reads loading and refreshing before it asks for another page. When it sends
 * a gift, it reads selectedGift, query, showEmpty and sending.
 */
package app.gift
import items.*
import androidx.lifecycle.*

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.AppContainer
import com.brirevo.app.data.api.ApiException
import com.brirevo.app.data.api.GiftItemDto
import com.brirevo.app.data.api.GiftTypeDto
import com.brirevo.app.data.api.userMessage
import kotlinx.coroutines.launch

class GiftShopViewModel(
    val repository: AppContainer,
    val entryPoint: Int,
) : ViewModel() {

    companion object {
        private val nonCacheableActs: Set<String> = AppContainer.NON_CACHEABLE_ACTS
    }

    private val items = mutableStateOf<List<GiftItemDto>>(emptyList())
    val types = mutableStateOf<List<GiftTypeDto>>(emptyList())
    val selectedTypeId = mutableStateOf<Int?>(null)
    val totalCount = mutableIntStateOf(0)
    val userPoints = mutableStateOf(0)
    val loading = mutableStateOf(true)
    val refreshing = mutableStateOf(false)
    val errorMessage = mutableStateOf<String?>(null)
    val selectedGift = mutableStateOf<GiftItemDto?>(null)
    val query = mutableStateOf("")
    val showEmpty = mutableStateOf(false)
    val sending = mutableStateOf(false)
    val pendingSelection = mutableStateOf<Int?>(null)

    fun getItems(): List<GiftItemDto> = items.value

    val pageSize = 50

    init {
        viewModelScope.launch {
            fetchPage(selectedTypeId.value)
        }
    }

    fun isSending(): Boolean = sending.value

    fun setSelectedTypeId(id: Int?) {
        // Selecting the type that is already selected returns early, so no duplicate reload
        // starts.
        if (selectedTypeId.value == id) return
        selectedTypeId.value = id
        viewModelScope.launch {
            fetchPage(id)
        }
    }

    fun setLoading(value: Boolean) {
        loading.value = value
    }

    internal suspend fun loadCatalog() {
        refreshing.value = true
        try {
            val repo = repository.giftRepository
            // The second argument is the number of items already held, so with 50 items loaded the
            // next request passes 50 together with pageSize 50.
            val result = repo.loadGiftCatalog(selectedTypeId.value, items.value.size, pageSize)
            items.value = items.value + result.items
            totalCount.intValue = result.total
            // An empty types list leaves the previous types in place.
            if (result.types.isNotEmpty()) types.value = result.types
            userPoints.value = result.userpoints
        } catch (e: Exception) {
            // Errors while loading further pages are ignored.
        } finally {
            refreshing.value = false
        }
    }

    suspend fun fetchPage(selectedId: Int?) {
        setLoading(true)
        errorMessage.value = null
        try {
            val repo = repository.giftRepository
            val result = repo.loadGiftCatalog(selectedId, 0, pageSize)
            items.value = result.items
            types.value = result.types
            totalCount.intValue = result.total
            userPoints.value = result.userpoints
            // The selection survives only if its id is in the fresh first page, so a gift picked
            // from a later page is cleared by a reload.
            selectedGift.value = selectedGift.value?.takeIf { chosen ->
                items.value.any { it.id == chosen.id }
            }
        } catch (e: ApiException) {
            // ApiException is caught first so its userMessage can be shown. Any other exception
            // shows its raw message, which may be null.
            errorMessage.value = e.userMessage()
        } catch (e: Exception) {
            errorMessage.value = e.message
        } finally {
            setLoading(false)
        }
    }
}
