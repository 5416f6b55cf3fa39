/*
 * A suspend block that runs one of GroupListViewModel's loads, chosen by kind, when it is launched
 * in the view model's scope.
 */
package app.group.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads of the community list, launched in the view-model scope; [kind] 1 appends the next page,
 * 2 searches for [query] after a pause in typing, any other kind reloads the first page.
 */
class GroupListLoader(
    private val owner: GroupListViewModel,
    private val query: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The form for loads that need no query; a kind-2 instance made this way would search for the
     * empty string.
     */
    constructor(owner: GroupListViewModel, completion: Continuation<*>?, kind: Int) : this(owner, null, completion, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> owner.loadMore()
            // search waits, then loads only if the field still holds this text, so query must be
            // the field's text as it was at launch.
            2 -> owner.search(query.orEmpty())
            else -> owner.loadGroups(true)
        }
    }
}

/** The same loads under the name the tab switch launches them by. */
typealias LoadGroupsTask = GroupListLoader
