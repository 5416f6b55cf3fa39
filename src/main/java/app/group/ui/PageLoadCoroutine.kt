/*
 * Suspend callable that sets a member's rank in the view model's group and then reloads the group;
 * a failure in either step is passed to target.showError.
 */
package app.group.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

final class PageLoadCoroutine(
    private val targetUserId: Int,
    private val role: Int,
    private val target: GroupDetailViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * The completion argument is ignored; this constructor only forwards to the primary one.
     */
    constructor(targetUserId: Int, role: Int, target: GroupDetailViewModel, completion: Continuation<*>?) : this(targetUserId, role, target)

    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            target.repository.groupApi.setMemberRank(target.groupId, targetUserId, role)
            target.loadGroup()
        }.exceptionOrNull()?.let { target.showError(it) }
    }
}
