@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.screens
import h2.*
import androidx.lifecycle.*

import android.os.Build
import android.view.View
import androidx.lifecycle.viewModelScope
import app.chat.ItemListViewModel as ConversationListViewModel
import app.chat.MessageListLoader
import app.chat.MessageListViewModel
import app.auth.FeedViewModel
import app.auth.SetLoadingCoroutine as FeedLoader
import app.gift.LoadGiftCatalogJob as GiftShopLoader
import app.gift.GiftShopViewModel
import app.group.ui.GroupListLoader
import app.group.ui.GroupListViewModel
import app.profile.ProfileListLoader
import app.profile.ProfileListViewModel
import app.profile.ProfilePostsLoader
import app.profile.ProfilePostsViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch

// Reacts to emitted values; variant selects which screen logic runs.
class EventCollector(
    val target: Any?,
    val variant: Int
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (variant) {
            0 -> {
                if (value as Boolean) {
                    val viewModel = target as UserListViewModel
                    // Only a true value asks for the next page, and only when no refresh or page
                    // load is running and more pages remain.
                    if (!viewModel.isRefreshing() && !viewModel.isLoadingMore && viewModel.hasMore.value) {
                        viewModel.viewModelScope.launch(block = UserListLoader(viewModel, null, 1))
                    }
                }
            }
            1 -> {
                if (value as Boolean) {
                    val viewModel = target as UserSearchViewModel
                    if (!viewModel.isLoadingMore.value && !viewModel.isRefreshing() && viewModel.hasMore.value) {
                        viewModel.viewModelScope.launch(block = DebouncedSearchJob(viewModel, 0))
                    }
                }
            }
            2 -> {
                if (value as Boolean) {
                    val viewModel = target as GiftShopViewModel
                    // More pages remain while fewer items are loaded than totalCount; for example,
                    // 40 of 45 loads again, 45 of 45 stops.
                    if (!viewModel.refreshing.value && !viewModel.loading.value
                        && viewModel.getItems().size < viewModel.totalCount.intValue
                    ) {
                        viewModel.viewModelScope.launch(block = GiftShopLoader(viewModel, null, 1))
                    }
                }
            }
            3 -> {
                if (value as Boolean) {
                    val viewModel = target as GroupListViewModel
                    if (!viewModel.isRefreshing.value && !viewModel.isLoadingMore && viewModel.hasMore.value) {
                        viewModel.viewModelScope.launch(block = GroupListLoader(viewModel, null, 1))
                    }
                }
            }
            4 -> {
                val state = value as Pair<*, *>
                val lastVisible = (state.first as Number).toInt()
                val total = (state.second as Number).toInt()
                // Load the next page when the user is within three items of the end.
                if (total > 0 && lastVisible >= total - 3) {
                    val viewModel = target as FeedViewModel
                    // A load already running or the end of the list blocks another request.
                    if (!viewModel.isLoading.value && viewModel.hasMore.value) {
                        viewModel.viewModelScope.launch(block = FeedLoader(viewModel, null, 1))
                    }
                }
            }
            5 -> {
                if (value as Boolean) {
                    (target as ConversationListViewModel).refresh()
                }
            }
            6 -> {
                if (value as Boolean) {
                    val viewModel = target as MessageListViewModel
                    if (!viewModel.isLoadingMore.value && !viewModel.isRefreshing() && viewModel.hasMore.value) {
                        viewModel.viewModelScope.launch(block = MessageListLoader(viewModel, null, 0))
                    }
                }
            }
            7 -> {
                val floatValue = (value as Number).toFloat()
                (target as h2.b2_2).c.l(floatValue)
            }
            8 -> {
                val session = target as k0.p_2
                // This call runs only on API level 34 and above; on older devices the value is
                // ignored.
                if (Build.VERSION.SDK_INT >= 34) {
                    val manager = session.j()
                    val view = session.l as View
                    k0.f_2.a.a(manager, view)
                }
            }
            9 -> {
                if (value as Boolean) {
                    val viewModel = target as ProfilePostsViewModel
                    // Same rule as the other counted lists: load only while the loaded size is
                    // below totalCount and nothing else is loading.
                    if (!viewModel.isRefreshing() && !viewModel.isLoadingMore.value
                        && viewModel.items().size < viewModel.totalCount.intValue
                    ) {
                        viewModel.viewModelScope.launch(block = ProfilePostsLoader(viewModel, null, 0))
                    }
                }
            }
            10 -> {
                if (value as Boolean) {
                    val viewModel = target as ProfileListViewModel
                    if (!viewModel.isLoadingMore.value && !viewModel.isRefreshing.value
                        && viewModel.items().size < viewModel.totalCount.intValue
                    ) {
                        viewModel.viewModelScope.launch(block = ProfileListLoader(viewModel, null, 1))
                    }
                }
            }
            else -> {
                // Keep the first value and stop collecting.
                (target as Ref.ObjectRef<Any?>).element = value
                // Throwing this ends the collection right after the first value, leaving it in the
                // ref.
                throw AbortFlowException(this)
            }
        }
    }
}
