/*
 * Launches a lookup in `scope` for a tapped name: kind 0 opens a member by name, and every other
 * kind opens a group. Both lookups pass `onDone` through.
 */
package app.comments2

import app.di.AppContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Handles a tapped name; [kind] selects which lookup runs in [scope]. */
class GroupTopicNameAction(
    private val scope: CoroutineScope,
    private val repository: AppContainer,
    private val onDone: (String) -> Unit,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                // The cast runs before the launch, so a non-String argument throws at once and no
                // lookup starts.
                val name = p0 as String
                scope.launch {
                    openMemberByName(repository, name, onDone)
                }
            }

            else -> {
                val name = p0 as String
                scope.launch {
                    openGroupByName(repository, name, onDone)
                }
            }
        }
    }
}
