/*
 * Performs one membership action chosen by kind: blacklist add or removal, member approval,
 * rejection or removal, passing page as its second argument. It then reloads the group, and errors
 * go to showError. LoadPageCoroutine wraps the call for launching.
 */
package app.group.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun GroupDetailViewModel.loadPage(kind: Int, page: Int) {
    try {
        val grRepo = repository.getGroupRepository()
        when (kind) {
            0 -> grRepo.addToBlacklist(groupId, page)
            1 -> grRepo.approveMember(groupId, page)
            2 -> grRepo.rejectMember(groupId, page)
            3 -> grRepo.removeFromBlacklist(groupId, page)
            else -> grRepo.removeMember(groupId, page)
        }
        // Only adding to the blacklist clears isBlocked, and only once the call returns without
        // throwing.
        if (kind == 0) isBlocked.value = false
        loadGroup()
    } catch (error: Throwable) {
        showError(error)
    }
}

/** [loadPage] as launched in the view-model scope: (target user id, kind, viewModel, completion). */
class LoadPageCoroutine(
    private val page: Int,
    private val kind: Int,
    private val viewModel: GroupDetailViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadPage(kind, page)
}
