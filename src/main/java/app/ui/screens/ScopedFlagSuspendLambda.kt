/*
 * Runs one page load of a UserListViewModel inside a coroutine. The kind given at construction
 * decides the loadPage argument and whether the initialized flag is raised.
 */
package app.ui.screens

import kotlinx.coroutines.CoroutineScope

/** Корутина загрузки страницы; вариант 1 держит флаг [UserListViewModel.initialized] на время загрузки. */
class ScopedFlagSuspendLambda(
    private val owner: UserListViewModel,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // Kinds 0, 2 and any other value behave the same: they call loadPage(true) and leave
            // initialized untouched.
            0 -> {
                owner.loadPage(true)
            }
            // Kind 1 keeps initialized true only while the load runs. The finally block clears it
            // even when loadPage throws or the coroutine is cancelled.
            1 -> {
                owner.initialized = true
                try {
                    owner.loadPage(false)
                } finally {
                    owner.initialized = false
                }
            }
            2 -> {
                owner.loadPage(true)
            }
            else -> {
                owner.loadPage(true)
            }
        }
    }
}
