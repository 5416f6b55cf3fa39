package app.group.ui

import kotlinx.coroutines.CoroutineScope

final class PageLoadCoroutine(
    private val targetUserId: Int,
    private val role: Int,
    private val target: GroupDetailViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A failed role update skips loadGroup, so the group stays as loaded before; the error
        // goes to showError.
        runCatching {
            target.repository.groupApi.updateMemberRole(target.groupId, targetUserId, role)
            target.loadGroup()
        }.exceptionOrNull()?.let { target.showError(it) }
    }
}
