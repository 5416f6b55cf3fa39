/*
 * Holds the home feed's paging state in Compose snapshot state, so the screen redraws when a value
 * changes. load fetches one page from draftStore at an offset, drops homeIds already shown, copies
 * each new item's like state into liked and likeTotals, and either replaces or extends the list.
 * toggleLike flips those two maps at once and starts LikeToggleCoroutine with the previous values.
 * findItemIndex calls load(false) repeatedly until an id turns up. The view model's creation
 * starts SetLoadingCoroutine on viewModelScope.
 */
package app.auth
import items.*
import androidx.lifecycle.*

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repo.FeedItem
import app.di.AppContainer
import com.brirevo.app.data.api.ApiException
import com.brirevo.app.data.api.userMessage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first

/** The home feed's view model under the name the feed's parts use. */
typealias FeedViewModel = AuthViewModel

/**
 * The home feed (route "home"): pages of [FeedItem] from the server's home list in the chosen
 * order ([sortIndex] into SortOrders), with each item's like state kept apart so a like shows at
 * once and is rolled back when the server refuses it.
 */
class AuthViewModel(val container: AppContainer) : ViewModel() {

    /** The items shown, in server order. */
    val state = mutableStateOf<List<FeedItem>>(emptyList())
    /**
     * A read of state.value, so reading items inside composition subscribes to list changes.
     */
    val items: List<FeedItem> get() = state.value

    /** Liked flag and like count per homeId, as last known. */
    val liked = mutableStateMapOf<Int, Boolean>()
    val likeTotals = mutableStateMapOf<Int, Int>()

    /** homeIds whose like toggle is still on its way. */
    val pendingLikes = mutableSetOf<Int>()

    /** homeIds already in the list and offsets already fetched under the current order. */
    val loadedItems = mutableSetOf<Int>()
    /**
     * Holds offsets rather than page numbers: with PAGE_SIZE 20, the second page is offset 20.
     */
    val loadedPages = mutableSetOf<Int>()

    /**
     * load captures this value when it starts and drops any answer that arrives after the value
     * has changed.
     */
    val sortIndex = mutableIntStateOf(0)

    /** The feed type of the last load. */
    private var loadedType: String? = null
    val isLoading = mutableStateOf(false)
    val isRefreshing = mutableStateOf(false)
    val hasMore = mutableStateOf(true)
    val error = mutableStateOf<String?>(null)

    /** Set when an item asked for by id (a link into the feed) is not in the feed. */
    val itemNotFound = mutableStateOf(false)

    init {
        viewModelScope.launch(block = SetLoadingCoroutine(this, 0))
    }

    fun setRefreshing(refreshing: Boolean) {
        isRefreshing.value = refreshing
    }

    /**
     * Loads the first page again ([reset]) or the page after the loaded items. A page that is
     * already on its way or loaded under this order is not asked for twice.
     */
    suspend fun load(reset: Boolean) {
        // A non-reset call does nothing while a load is running or once the end is reached. A
        // reset always goes ahead, even over a running load.
        if (!reset && (isLoading.value || !hasMore.value)) return
        // The offset is the number of items shown, so 40 items shown gives offset 40.
        val offset = if (reset) 0 else items.size
        // add returns false for an offset that is already recorded. A failed load removes its
        // offset again so that it can be retried.
        if (!reset && !loadedPages.add(offset)) return
        val order = sortIndex.intValue
        isLoading.value = true
        error.value = null
        try {
            // Takes the first element of the option pair at order. It falls back to "new" when the
            // index is out of range or the entry is not a Pair whose first element is a String.
            val type = (SortOrders.sortOptions.getOrNull(order) as? Pair<*, *>)?.first as? String ?: "new"
            // A switch of the feed type is kept on the server (home_set_type) as the user's choice.
            if (reset && loadedType != null && loadedType != type) container.draftStore.value.setHomeType(type)
            // loadedType is null before the first load, so the very first reset never calls
            // setHomeType.
            loadedType = type
            val (page, more) = container.draftStore.value.fetchHomeFeed(offset, PAGE_SIZE, type)
            // An answer for an order the user has left since is dropped.
            if (order != sortIndex.intValue) return
            // The sets are cleared only once the answer is in, and offset 0 is marked again as
            // loaded.
            if (reset) {
                loadedItems.clear()
                loadedPages.clear()
                loadedPages.add(0)
            }
            // add is false for homeIds already in the list, so a page with ids [5, 6, 7] after 6
            // is loaded adds only 5 and 7.
            val fresh = page.filter { loadedItems.add(it.homeId) }
            for (item in fresh) {
                liked[item.homeId] = item.liked
                likeTotals[item.homeId] = item.likeTotal
            }
            state.value = if (reset) fresh else items + fresh
            // When the server gives no flag, a full page means more: 20 items gives true and 13
            // gives false.
            hasMore.value = more ?: (page.size >= PAGE_SIZE)
        } catch (e: CancellationException) {
            // Rethrown so that cancellation ends the coroutine instead of showing up as a feed
            // error.
            throw e
        } catch (e: Exception) {
            loadedPages.remove(offset)
            // Uses the ApiException's userMessage first, then the exception's message, then a
            // fixed text.
            error.value = (e as? ApiException)?.userMessage() ?: e.message ?: "Не удалось загрузить ленту"
        } finally {
            isLoading.value = false
            isRefreshing.value = false
        }
    }

    /** Pull-to-refresh and "retry": the first page again, with the refresh indicator. */
    fun refresh() {
        RefreshAction(this, 0).invoke()
    }

    suspend fun refresh(showRefreshing: Boolean) {
        setRefreshing(showRefreshing)
        load(true)
    }

    suspend fun refresh(onLoaded: () -> Unit) {
        load(true)
        // Runs even when the load failed or its answer was dropped.
        onLoaded()
    }

    /**
     * Likes or unlikes [item] on screen at once and sends the toggle; a refused toggle is rolled
     * back and reported to [errorHandler]. A second tap while one is on its way is ignored.
     */
    fun toggleLike(item: FeedItem, errorHandler: (Throwable) -> Any?) {
        // add returns false while this homeId's toggle is pending, so the tap is ignored.
        if (!pendingLikes.add(item.homeId)) return
        val wasLiked = liked[item.homeId] ?: item.liked
        val total = likeTotals[item.homeId] ?: item.likeTotal
        liked[item.homeId] = !wasLiked
        // The count never drops below 0: total 0 while liked stays 0, and total 3 while not liked
        // becomes 4.
        likeTotals[item.homeId] = if (wasLiked) (total - 1).coerceAtLeast(0) else total + 1
        // The old flag and count go with the coroutine so the toggle can be rolled back.
        viewModelScope.launch(block = LikeToggleCoroutine(this, item, wasLiked, total) { errorHandler(it) })
    }

    fun items(): List<FeedItem> = items

    /**
     * The index of the item with homeId [itemId], loading further pages (at most [pageLimit])
     * until it is there; -1 when it is not found.
     */
    suspend fun findItemIndex(itemId: Int, pageLimit: Int = 25): Int {
        repeat(pageLimit) {
            // Waits for any running load to finish, because load(false) returns at once while
            // isLoading is set.
            snapshotFlow { isLoading.value }.first { !it }
            val index = items.indexOfFirst { it.homeId == itemId }
            if (index >= 0 || !hasMore.value) return index
            val before = items.size
            load(false)
            // A list that did not grow means the load failed, was skipped, or brought only
            // duplicates, so the search stops.
            if (items.size == before) return -1
        }
        return items.indexOfFirst { it.homeId == itemId }
    }

    private companion object {
        /**
         * Used both as the requested page size and as the threshold for hasMore.
         */
        const val PAGE_SIZE = 20
    }
}
