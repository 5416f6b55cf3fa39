/*
 * Runs one of three group-detail operations chosen by kind: leaving the group and reloading it, or
 * appending the next page of members or of topics. A loading flag matched to the kind is raised
 * before the work and lowered after it. Any thrown error goes to showError instead of propagating.
 * GroupDataCoroutine wraps the call as a suspend function of a CoroutineScope that ignores the
 * scope.
 */
package app.group.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun GroupDetailViewModel.loadGroupData(kind: Int) {
    // Kind 0 maps to isPendingAction, 1 to isInitialLoading and any other value to isLoadingMore,
    // in step with the branches below.
    val loadingFlag = when (kind) {
        0 -> isPendingAction
        1 -> isInitialLoading
        else -> isLoadingMore
    }
    loadingFlag.value = true
    try {
        when (kind) {
            0 -> {
                val grRepo = repository.getGroupRepository()
                grRepo.leave(groupId)
                loadGroup()
            }
            1 -> {
                val grRepo = repository.getGroupRepository()
                // The offset is the count already held, so with 20 members loaded the request
                // starts at 20.
                val offset = members.value.size
                val result = grRepo.getMembers(groupId, offset, membersPageSize)
                // Fetched items follow the held ones; duplicates are dropped by id, keeping the first occurrence
                val merged = (members.value + result.items).distinctBy { it.groupmemberId }
                members.value = merged
                pendingMembers.value = result.pending
                // A null total keeps the previous total.
                memberTotal.value = result.total ?: memberTotal.value
                // An empty page ends paging even while the held count is still below the total.
                membersHasMore.value = members.value.size < memberTotal.value && result.items.isNotEmpty()
            }
            else -> {
                val grRepo = repository.getGroupRepository()
                val offset = topics.value.size
                val result = grRepo.getTopics(groupId, offset, topicsPageSize)
                // Fetched items follow the held ones; duplicates are dropped by id, keeping the first occurrence
                val merged = (topics.value + result.items).distinctBy { it.grouptopicId }
                topics.value = merged
                topicsTotal.value = result.total ?: topicsTotal.value
                topicsHasMore.value = topics.value.size < topicsTotal.value && result.items.isNotEmpty()
            }
        }
    } catch (error: Throwable) {
        showError(error)
    }
    // Reached both after success and after a caught error.
    loadingFlag.value = false
}

/** [loadGroupData] as launched in the view-model scope: (viewModel, completion, kind). */
class GroupDataCoroutine(
    private val viewModel: GroupDetailViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadGroupData(kind)
}
