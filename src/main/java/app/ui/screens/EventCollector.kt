/*
 * Receives values from a flow and runs screen logic chosen by the variant fixed at construction.
 * Most variants expect a Boolean and, on true, launch the next page load in the target view
 * model's scope once that model's guard flags allow it. Variant 4 instead receives a Pair holding
 * the last visible index and the total count. Variant 8 ignores the value and starts stylus
 * handwriting. Any other variant stores the first value in a Ref and ends collection.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.screens
import androidx.compose.foundation.*
import h2.*
import androidx.lifecycle.*

import android.os.Build
import android.view.View
import androidx.lifecycle.viewModelScope
import app.chat.ItemListViewModel as ConversationListViewModel
import app.chat.ChatViewModel as MessageListViewModel
import app.auth.FeedViewModel
import app.auth.SetLoadingCoroutine as FeedLoader
import app.gift.LoadGiftCatalogJob as GiftShopLoader
import app.gift.GiftShopViewModel
import app.group.ui.GroupListLoader
import app.group.ui.GroupListViewModel
import app.profile.BlogListLoadCoroutine as ProfilePostsLoader
import app.profile.ProfileViewModel2 as ProfilePostsViewModel
import app.profile.SubsViewModel as ProfileListViewModel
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
                // Only a true value starts a load. The guards skip it while a refresh or an append
                // is flagged, or when no more pages exist.
                if (value as Boolean) {
                    val viewModel = target as UserListViewModel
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
                        viewModel.viewModelScope.launch { viewModel.loadNextPage() }
                    }
                }
            }
            // Variant 7 (library: the window recomposer's animator duration scale collector, which
            // writes a private class's state) is in EventCollector_lib.kt; no app code creates it.
            8 -> {
                val session = target as androidx.compose.foundation.text.input.internal.InputMethodManagerImpl
                // The platform's stylus handwriting call exists from API 34, so on older devices
                // the emission does nothing. The emitted value is never read.
                if (Build.VERSION.SDK_INT >= 34) {
                    session.startStylusHandwriting()
                }
            }
            9 -> {
                if (value as Boolean) {
                    val viewModel = target as ProfilePostsViewModel
                    if (!viewModel.isRefreshing.value && !viewModel.loadingMore.value
                        && viewModel.blogs.size < viewModel.total
                    ) {
                        viewModel.viewModelScope.launch(block = ProfilePostsLoader(0, viewModel))
                    }
                }
            }
            10 -> {
                if (value as Boolean) {
                    val viewModel = target as ProfileListViewModel
                    if (!viewModel.isAppending.value && !viewModel.isRefreshing.value
                        && viewModel.items.value.size < viewModel.totalCount.intValue
                    ) {
                        viewModel.viewModelScope.launch { viewModel.loadSubscriptions(false) }
                    }
                }
            }
            else -> {
                // Keep the first value and stop collecting.
                (target as Ref.ObjectRef<Any?>).element = value
                // The collector passes itself as the abort's owner, so the flow operator that
                // catches it can recognise its own stop signal and keep the stored value.
                throw AbortFlowException(this)
            }
        }
    }
}
