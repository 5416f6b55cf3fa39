/*
 * Runs one of six suspend actions chosen by caseIndex, casting the untyped target to the view
 * model or Context that action needs and using itemId as the identifier or count it passes on.
 * Each action that calls a store wraps the call in runCatching, so failures never escape invoke;
 * they are either written into the view model's observable state or replaced by an empty list.
 * Results go back into those view-model state holders, which lets the screens recompose.
 */
package app.ui.screens

import android.content.Context
import app.chat.ConvoViewModel
import app.comments2.NewPostViewModel
import app.comments2.PostEditViewModel
import app.profile.SubsViewModel
import app.settings.BlockListViewModel
import app.complaint.SnackbarHelper
import com.brirevo.app.R
import com.brirevo.app.data.api.ApiException
import com.brirevo.app.data.api.userMessage

/** Suspend actions launched from several screens; [caseIndex] selects the action. */
internal class ChatActionSuspendLambda(
    private val caseIndex: Int,
    private val target: Any,
    private val itemId: Int,
    scope: Any,
) {
    /**
     * Only the invite action reads this, casting it to SnackbarHelper; every other case ignores
     * it.
     */
    private lateinit var scope: Any

    init {
        this.scope = scope
    }

    /**
     * Any value other than zero to four, negative numbers included, falls to removeBlock, and a
     * target of the wrong type throws ClassCastException here, before any runCatching.
     */
    suspend operator fun invoke(): Any? = when (caseIndex) {
        0 -> inviteSent(target as Context)
        1 -> removePeer(target as ConvoViewModel)
        2 -> loadBlogCategories(target as NewPostViewModel)
        3 -> loadBlogCategoriesForEdit(target as PostEditViewModel)
        4 -> removeSubscription(target as SubsViewModel)
        else -> removeBlock(target as BlockListViewModel)
    }

    /**
     * Suspends until the snackbar is dismissed or replaced, with itemId filled into the string as
     * the count.
     */
    private suspend fun inviteSent(context: Context) {
        (scope as SnackbarHelper).hostState.showSnackbar(context.getString(R.string.invite_sent_count, itemId))
    }

    private suspend fun removePeer(vm: ConvoViewModel) {
        // On success the peer list is replaced wholesale from the store's result, and a null
        // recipients count is treated as zero.
        runCatching { vm.appContainer.getPostStore().removePeer(vm.peerId, itemId) }
            .onSuccess { result ->
                vm.peers.value = result.peers
                // A chat with two or fewer recipients is no longer a group
                if ((result.recipients ?: 0) <= 2) {
                    vm.isGroup.value = false
                }
            }
            .onFailure { e -> vm.showError(e) }
    }

    /**
     * Any failure leaves an empty list.
     */
    private suspend fun loadBlogCategories(vm: NewPostViewModel) {
        vm.attachments.value = runCatching { vm.container.getProfileStore().fetchBlogCats(itemId, true) }
            .getOrDefault(emptyList())
    }

    /**
     * Same fetch as the new-post case, but it writes a plain property.
     */
    private suspend fun loadBlogCategoriesForEdit(vm: PostEditViewModel) {
        vm.categories = runCatching { vm.container.getProfileStore().fetchBlogCats(itemId, true) }
            .getOrDefault(emptyList())
    }

    private suspend fun removeSubscription(vm: SubsViewModel) {
        // itemId is stored here while the request runs and cleared once it ends, whether it
        // succeeded or failed.
        vm.lastError.value = itemId
        runCatching { vm.repository.groupStore.value.removeSubscription(itemId) }
            .onSuccess {
                // Removes every entry owned by itemId, not just the first match.
                vm.items.value = vm.currentItems().filter { it.ownerId != itemId }
                // The count is clamped, so a total already at 0 stays 0 rather than becoming -1.
                vm.totalCount.intValue = (vm.totalCount.intValue - 1).coerceAtLeast(0)
            }
            .onFailure { e ->
                vm.errorMessage.value = (e as? ApiException)?.userMessage() ?: e.message
            }
        // Runs after both outcomes, because runCatching has already caught any failure.
        vm.lastError.value = null
    }

    private suspend fun removeBlock(vm: BlockListViewModel) {
        runCatching { vm.repository.likeStore.value.removeBlock(itemId) }
            .onSuccess {
                // Filters the current value, so duplicate ids are all removed.
                vm.blockedUsers.value = vm.blockedUsers.value.filter { it.id != itemId }
                // The same field holds either this fixed confirmation text or the error message
                // from the failure branch.
                vm.selectedUser.value = "Разблокирован"
            }
            .onFailure { e ->
                vm.selectedUser.value = (e as? ApiException)?.userMessage() ?: e.message
            }
    }
}
