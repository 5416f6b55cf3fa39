/*
 * Packs the callbacks of many screens into one object. Its invoke picks an action by switchId and
 * casts vm and payload to the types that case expects, so a wrong pairing fails with
 * ClassCastException only when invoked. Cases 0, 5, 19 and 22 are scroll-paging checks that return
 * Boolean, and the rest act for their side effects and return Unit. Most async cases launch on the
 * target view model's viewModelScope, so that work ends when the view model is cleared. Cases 20
 * and 25 launch in a scope passed as payload instead.
 */
package app.gift
import app.comments.*
import androidx.compose.foundation.*
import androidx.lifecycle.*

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.chat.ChatViewModel
import app.ui.screens.ChatActionSuspendLambda
import app.chat.ChatUserListViewModel as CreateChatViewModel
import app.comments.CommentsViewModel
import app.comments2.CommentViewModel
import app.comments2.GroupTopicCommentViewModel
import app.comments2.updateSticky
import app.comments2.NewPostViewModel
import app.comments2.PostEditViewModel
import app.data.repo.PostDetail
import app.nav.Tab
import app.profile.ProfileViewModel
import app.profile.ProfileViewModel2
import app.profile.SubsViewModel
import app.settings.PrivacyViewModel
import app.settings.SecurityViewModel
import app.settings.clearCache
import app.settings.submit
import com.brirevo.app.data.api.BlogCatDto
import com.brirevo.app.data.api.GiftTypeDto
import com.brirevo.app.data.api.ImPeerDto
import com.brirevo.app.data.api.PrivacyOptionDto
import com.brirevo.app.data.api.UserCardDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click and list-paging callbacks for several screens, selected by [switchId].
 * Paging checks return a Boolean, all other actions return Unit.
 */
class ShopActionDispatcher : () -> Any {
    private val switchId: Int
    private val vm: Any?
    private val payload: Any?

    constructor(vm: GiftShopViewModel, payload: Any?, switchId: Int) {
        this.switchId = switchId
        this.vm = vm
        this.payload = payload
    }

    /**
     * Sets the same fields as the first constructor in a different order. Here vm is untyped, so
     * any case can be built through this constructor.
     */
    constructor(payload: Any?, switchId: Int, vm: Any?) {
        this.switchId = switchId
        this.payload = payload
        this.vm = vm
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): Any {
        when (switchId) {
            0 -> {
                val listState = payload as LazyGridState
                val gifts = vm as GiftShopViewModel
                val last = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
                // Asks for the next gift page once the last visible cell is within four of the
                // end. With 50 items lastIndex is 49, so a visible index of 45 or more qualifies.
                // Fewer than totalCount must be held, and neither loading nor refreshing may be
                // set.
                return last >= gifts.getItems().lastIndex - 4 && gifts.getItems().size < gifts.totalCount.intValue &&
                    !gifts.loading.value && !gifts.refreshing.value && gifts.getItems().isNotEmpty()
            }
            1 -> (vm as GiftShopViewModel).setSelectedTypeId((payload as GiftTypeDto).id)
            2 -> {
                val gifts = vm as GiftShopViewModel
                val onSent = payload as () -> Unit
                val gift = gifts.selectedGift.value
                // The sending flag is set before the launch, so a second tap cannot start another
                // send while one is running.
                if (gift != null && !gifts.isSending()) {
                    gifts.sending.value = true
                    gifts.viewModelScope.launch {
                        try {
                            gifts.repository.giftRepository.sendGift(gifts.entryPoint, gift.id, gifts.query.value, gifts.showEmpty.value)
                            // onSent runs only if sendGift returns without throwing, and the
                            // finally block clears sending either way.
                            onSent.invoke()
                        } finally {
                            gifts.sending.value = false
                        }
                    }
                }
            }
            // Passes the card's userId to the callback held in payload. In this case vm carries
            // the data value and payload carries the handler.
            3 -> (payload as (Int) -> Unit).invoke((vm as UserCardDto).userId)
            4 -> {
                val url = vm as String
                val chat = payload as ChatViewModel
                // Removes every selected entry whose url equals the given url, and the other
                // selections keep their order.
                chat.selectedItems.value = chat.getSelectedItems().filterNot { it.url == url }
            }
            5 -> {
                val gridState = payload as LazyGridState
                val chat = vm as ChatViewModel
                val first = gridState.layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: 0
                // Loads older messages when the grid shows its first item, more history exists, no
                // older load is running and the message list is not empty.
                return first == 0 && chat.hasMore.value && !chat.loadingOlder.value && chat.getMessages().isNotEmpty()
            }
            6 -> {
                val chat = payload as ChatViewModel
                val uid = (vm as ImPeerDto).userId
                chat.viewModelScope.launch {
                    ChatActionSuspendLambda(1, chat, uid, chat.viewModelScope).invoke()
                }
            }
            7 -> {
                val callback = payload as (List<Any?>) -> Unit
                val uids = vm as MutableState<Set<Any?>>
                // An empty set does nothing. Otherwise the callback receives the ids as a list.
                if (uids.value.isNotEmpty()) callback(uids.value.toList())
            }
            8 -> {
                val creator = payload as CreateChatViewModel
                val onCreated = vm as (String) -> Unit
                // Creating a chat needs at least two user ids and no load in progress. Refreshing
                // is raised and the error cleared before createChat starts.
                if (creator.getUserIds().size >= 2 && !creator.loadingFlag.value) {
                    creator.setRefreshing(true)
                    creator.setErrorMessage(null)
                    creator.viewModelScope.launch {
                        creator.createChat(onCreated)
                    }
                }
            }
            9 -> {
                val navController = payload as NavController
                val tab = vm as Tab
                // Pops back to the graph's start destination and saves the popped state. It reuses
                // the top entry if it has the same route and restores any state saved for the
                // target, so each tab keeps its own back stack.
                navController.navigate(tab.route) {
                    popUpTo(navController.graph.startDestinationId) { saveState = true }
                    launchSingleTop = true
                    restoreState = true
                }
            }
            10 -> {
                val comments = payload as CommentsViewModel
                val onDone = vm as () -> Unit
                comments.setSubmitting(true)
                comments.viewModelScope.launch {
                    comments.submit()
                }
                // onDone runs right after the launch, without waiting for submit to finish.
                onDone.invoke()
            }
            11 -> (payload as (String) -> Unit).invoke(vm as String)
            12 -> {
                val blogVm = payload as PostEditViewModel
                val postId = vm as Int
                blogVm.viewModelScope.launch { blogVm.loadBlog(postId) }
            }
            13 -> {
                (payload as PostEditViewModel).catId = (vm as BlogCatDto).catId
            }
            14 -> {
                val blogVm = payload as NewPostViewModel
                val blogId = vm as Int
                blogVm.viewModelScope.launch { blogVm.loadBlog(blogId) }
            }
            15 -> {
                val topVm = payload as GroupTopicCommentViewModel
                (vm as MutableState<Boolean>).value = false
                // The new sticky value is read before the launch, so the toggle is based on the
                // state at click time. The MutableState in vm has already been set to false.
                val next = !topVm.sticky.value
                topVm.viewModelScope.launch {
                    topVm.updateSticky(next)
                }
            }
            16 -> {
                val commentsVm = payload as CommentViewModel
                (vm as MutableState<Boolean>).value = false
                // A post that is null, or has no fixed value, counts as unpinned, so the request
                // pins it.
                val nextPinned = !(commentsVm.post?.fixed ?: false)
                commentsVm.viewModelScope.launch {
                    commentsVm.updatePinned(nextPinned)
                }
            }
            17 -> {
                val post = payload as PostDetail
                val nav = vm as (Int) -> Unit
                post.authorId?.let(nav)
            }
            18 -> {
                val vmProfile = payload as ProfileViewModel
                val onDone = vm as () -> Unit
                // Saving starts only when the screen is not in edit mode and the display name has
                // non-whitespace text. Otherwise the click does nothing.
                if (!vmProfile.isEditMode() && !vmProfile.getDisplayName().isBlank()) {
                    vmProfile.viewModelScope.launch {
                        vmProfile.save(onDone)
                    }
                }
            }
            19 -> {
                val gridState = payload as LazyGridState
                val vmList = vm as ProfileViewModel2
                val last = gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
                // Unlike case 0 there is no look-ahead, and the trigger is one past the last blog.
                // With 10 blogs lastIndex is 9, so index 10 must be visible.
                return last >= vmList.blogs.lastIndex + 1 && vmList.blogs.size < vmList.total &&
                    !vmList.inProgress
            }
            20 -> {
                val dlgVm = vm as ProfileViewModel2
                val scope = payload as CoroutineScope
                scope.launch {
                    dlgVm.load()
                }
            }
            21 -> (payload as ProfileViewModel2).selectPage((vm as BlogCatDto).catId)
            22 -> {
                val gridState = payload as LazyGridState
                val sizeHolder = vm as SubsViewModel
                val last = gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
                // Triggers only when the very last item is visible, for example index 19 of 20.
                // Fewer than totalCount must be held, and neither an append nor a load may be
                // running.
                return last >= sizeHolder.items.value.lastIndex && sizeHolder.items.value.size < sizeHolder.totalCount.intValue &&
                    !sizeHolder.isAppending.value && !sizeHolder.isLoading.value && sizeHolder.items.value.isNotEmpty()
            }
            23 -> {
                val privacy = payload as PrivacyViewModel
                val onDeleted = vm as () -> Unit
                if (!privacy.isPrivacySaving()) {
                    if (!privacy.isPrivacySaving()) {
                        privacy.viewModelScope.launch {
                            privacy.delete(onDeleted)
                        }
                    }
                }
            }
            24 -> {
                (payload as (Any?) -> Unit).invoke((vm as PrivacyOptionDto).value)
            }
            25 -> {
                val scope = payload as CoroutineScope
                val context = vm as Context
                scope.launch {
                    clearCache(context)
                }
            }
            26 -> {
                val security = payload as SecurityViewModel
                val onDone = vm as () -> Unit
                security.viewModelScope.launch {
                    security.submit(onDone)
                }
            }
            else -> {
                // Any switchId outside 0 to 26 lands here and opens the url held in vm with the
                // Context held in payload.
                val context = payload as Context
                val url = vm as String
                // Prefer a custom tab, fall back to any app that can view the link.
                runCatching {
                    CustomTabsIntent.Builder().build().launchUrl(context, Uri.parse(url))
                }.onFailure {
                    // Both attempts are wrapped in runCatching. If neither a custom tab nor a
                    // viewing app can open the link, the click does nothing and no error reaches
                    // the caller.
                    runCatching {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    }
                }
            }
        }
        // Side-effect cases fall through to here and return Unit, while the paging cases have
        // already returned their Boolean.
        return Unit
    }
}
