/*
 * Fetches one page of chat users and either replaces the friends list (refresh) or appends to it,
 * setting flags and clearing the error before the request and clearing both flags in finally,
 * whatever the outcome.
 */
package app.chat

import com.brirevo.app.data.api.ApiException
import com.brirevo.app.data.api.userMessage

class UsersPageLoader(
    val refresh: Boolean,
    val viewModel: ChatUserListViewModel,
) {
    suspend fun load() {
        val state = viewModel.friends
        try {
            if (this.refresh) {
                viewModel.setCanLoad(true)
            } else {
                viewModel.setLoading(true)
            }
            viewModel.setErrorMessage(null as String?)
            var skip = 0
            if (!this.refresh) {
                // Appending starts at the current size, so with 40 loaded users the fetch uses
                // skip 40.
                skip = state.value.size
            }
            val it = viewModel.container.getChatStore().fetchUsers(skip)
            // New items follow the current ones when appending.
            val updated = if (this.refresh) it.items else state.value + it.items
            state.value = updated
            // A page of 20 or more items means more may follow; a page of 13 ends paging.
            viewModel.hasMore.value = it.items.size >= 20
        } catch (exception: ApiException) {
            viewModel.setErrorMessage(userMessage(exception))
            // Only a failed refresh clears the list; a failed append keeps the users already
            // loaded.
            if (this.refresh) {
                state.value = emptyList()
            }
        } catch (exception: Exception) {
            viewModel.setErrorMessage(exception.message)
            if (this.refresh) {
                state.value = emptyList()
            }
        } finally {
            viewModel.setCanLoad(false)
            viewModel.setLoading(false)
        }
    }
}
