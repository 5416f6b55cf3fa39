/*
 * Suspend block for a coroutine launch that reloads a GroupListViewModel's groups. Variant 1 calls
 * loadGroups(false) while isRefreshing is raised, and any other variant calls loadGroups(true)
 * without touching the flag.
 */
package app.group.ui

import kotlinx.coroutines.CoroutineScope

class LoadingFlagLambda(
    private val variant: Int,
    private val owner: GroupListViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            1 -> {
                // Flag stays set only while the load is running
                owner.isRefreshing.value = true
                try {
                    owner.loadGroups(false)
                } finally {
                    owner.isRefreshing.value = false
                }
            }
            else -> {
                owner.loadGroups(true)
            }
        }
    }
}
