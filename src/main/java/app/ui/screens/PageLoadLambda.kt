/*
 * A suspend lambda bound to a view model, page and kind: it runs the store fetch that kind
 * selects, then reloads the view model's list from the start.
 */
package app.ui.screens

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PageLoadLambda(
    private val viewModel: UserListViewModel,
    private val page: Int,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: UserListViewModel, page: Int, completion: Continuation<*>?, kind: Int) : this(viewModel, page, kind)

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        runCatching {
            val store = viewModel.repository.getChatStore()
            when (kind) {
                0 -> store.fetchFirstPage(page)
                1 -> store.fetchPageCount(page)
                else -> store.fetchPage(page)
            }
            // This runs only if the fetch didn't throw; a throw from either step goes to
            // showError, not to pageError.
            viewModel.loadPage(reset = true)
        }.onFailure { error ->
            UserListViewModel.showError(viewModel, error)
        }
    }

}
