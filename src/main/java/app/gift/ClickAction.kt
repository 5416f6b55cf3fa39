/*
 * Runs one of several zero-argument click handlers, chosen by kind when the instance is invoked.
 * Each branch casts target and arg to the types that kind expects, then does one of three things:
 * it writes view-model state, launches a coroutine, or passes an id taken from the item to a
 * callback. ItemRowContent stores instances of kinds 0, 4 and 5, so a later invoke sees the same
 * target and arg the handler was built with. A target or arg of the wrong type for the kind throws
 * ClassCastException at the cast, and every branch returns Unit.
 */
package app.gift
import app.ui.*
import androidx.lifecycle.*
import qd.*

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.ui.screens.ChatActionSuspendLambda
import app.settings.BlockListViewModel
import com.brirevo.app.data.api.BlockUserDto
import com.brirevo.app.data.api.BlogItemDto
import com.brirevo.app.data.api.GiftItemDto
import com.brirevo.app.data.api.GroupTopicDto
import com.brirevo.app.data.api.ImSearchItemDto
import com.brirevo.app.data.api.SearchBlogDto
import com.brirevo.app.data.api.SubItemDto
import com.brirevo.app.data.api.UserCardDto
import com.brirevo.app.data.offline.OfflineSendItem
import app.chat.ChatUserListViewModel as UserSelectViewModel
import app.profile.SubsViewModel as SubscriptionsViewModel
import qd.z_2
import app.di.AppContainer

/** Click handlers merged into one class; [kind] selects which one runs on [target] with [arg]. */
class ClickAction(@JvmField val target: Any?, @JvmField val kind: Int, @JvmField val arg: Any?) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val viewModel = target as GiftShopViewModel
                val gift = arg as GiftItemDto
                // Writing selectedGift is what marks a cell as selected, because ItemRowContent
                // compares each grid cell's gift id with this value.
                viewModel.selectedGift.value = gift
                return Unit
            }
            1 -> {
                val viewModel = target as BlockListViewModel
                val id = (arg as BlockUserDto).id
                // The coroutine runs in the view model's viewModelScope, so it is cancelled
                // together with the view model. The work itself is done by
                // ChatActionSuspendLambda, which receives 5, the view model and the blocked user's
                // id.
                viewModel.viewModelScope.launch { ChatActionSuspendLambda(5, viewModel, id, this).invoke() }
                return Unit
            }
            2 -> {
                (target as (Any?) -> Any?).invoke((arg as GroupTopicDto).grouptopicId)
                return Unit
            }
            3 -> {
                val action = target as (Any?, Any?) -> Any?
                val args = arg as Pair<*, *>
                // The Pair is unpacked so the two-argument callback receives first and second in
                // that order; an arg that is not a Pair fails the cast above.
                action.invoke(args.first, args.second)
                return Unit
            }
            4 -> {
                val viewModel = target as UserSelectViewModel
                val userId = (arg as UserCardDto).userId
                // Toggles the user in the selection
                val set = if (viewModel.selectedIds.value.contains(userId)) viewModel.selectedIds.value - userId
                else viewModel.selectedIds.value + userId
                // A new set is built and stored on each click instead of changing the old one. For
                // example, with {3, 7} a click on user 7 stores {3}, and a second click stores {3,
                // 7} again.
                viewModel.selectedIds.value = set
                return Unit
            }
            5 -> {
                val action = target as (Any?, Any?) -> Any?
                val item = arg as ImSearchItemDto
                // The callback receives convoId first and pmId second, in that order.
                action.invoke(item.convoId, item.pmId)
                return Unit
            }
            6 -> {
                (target as (Any?) -> Any?).invoke((arg as BlogItemDto).blogentryId)
                return Unit
            }
            7 -> {
                (target as (Any?) -> Any?).invoke((arg as SubItemDto).ownerId)
                return Unit
            }
            8 -> {
                val viewModel = target as SubscriptionsViewModel
                val ownerId = (arg as SubItemDto).ownerId
                // Unsubscribing is skipped while lastError holds a value, so in that state a click
                // on this item does nothing.
                if (viewModel.lastError.value == null) {
                    viewModel.unsubscribe(ownerId)
                }
                return Unit
            }
            9 -> {
                (target as (Any?) -> Any?).invoke((arg as SearchBlogDto).blogentryId)
                return Unit
            }
            10 -> {
                val viewModel = target as BlockListViewModel
                val id = (arg as BlockUserDto).id
                viewModel.viewModelScope.launch { ChatActionSuspendLambda(5, viewModel, id, this).invoke() }
                return Unit
            }
            else -> {
                (target as AppContainer).getOfflineQueue().remove((arg as OfflineSendItem).id)
                return Unit
            }
        }
    }
}
