/*
 * Applies a UI change to GroupListViewModel. Kind 0 switches the following-only filter; any other
 * kind sets the search query. Both paths start their loader through qd.z_2.p in the view model's
 * u0_2.k scope.
 */
package app.group.ui
import androidx.lifecycle.*
import qd.*

class StateChangeHandler(
    val owner: GroupListViewModel,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val followingState = owner.followingOnly
                // The value must be an Int, or the cast throws. Only 1 means following only. For
                // example, 1 while the filter is false sets it to true, empties groups and starts
                // LoadGroupsTask.
                val following = (value as Int) == 1
                // An unchanged filter does nothing, so repeating the same selection does not clear
                // the list or reload it.
                if ((followingState.value as Boolean) != following) {
                    followingState.value = following
                    owner.groups.value = emptyList<Any?>()
                    qd.z_2.p(androidx.lifecycle.u0_2.k(owner), null, LoadGroupsTask(owner, null, 3), 3)
                }
                return Unit
            }
            else -> {
                val query = value as String
                owner.query.value = query
                val job = owner.searchJob
                // Any earlier search job receives a(null) before it is replaced, so only the
                // latest query's loader stays in searchJob.
                job?.a(null)
                owner.searchJob = qd.z_2.p(androidx.lifecycle.u0_2.k(owner), null, GroupListLoader(owner, query, null, 2), 3)
                return Unit
            }
        }
    }
}
