/*
 * Holds the search screen's state as Compose state: the query text, three result lists with
 * has-more flags, per-group and overall loading flags, and an error message. performSearch reads
 * the trimmed query, fetches page 0 of all three groups in one repository call and replaces the
 * lists. DelayedSearch and EmptyStateItem are callbacks that start a search run or load the next
 * page of one group.
 */
package app.search.ui
import androidx.lifecycle.*

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repo.UserRepository
import app.di.AppContainer
import com.brirevo.app.data.api.ApiException
import com.brirevo.app.data.api.GroupDto
import com.brirevo.app.data.api.SearchBlogDto
import com.brirevo.app.data.api.UserCardDto
import com.brirevo.app.data.api.userMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.function.Supplier

/**
 * The global search ("search"): one query over people, blog records and communities; each group
 * pages on its own ([loadUsers], [loadBlogs], [loadGroups]). Queries shorter than two characters
 * clear the results without a request.
 */
class SearchViewModel(private val container: AppContainer) : ViewModel() {
    val query = mutableStateOf("")
    var searchJob: Job? = null
    /**
     * The repository is fetched from the container on every get, not held by the view model.
     */
    val userRepositoryProvider: Supplier<UserRepository> = Supplier { container.userRepository() }

    var users by mutableStateOf<List<UserCardDto>>(emptyList())
    var blogs by mutableStateOf<List<SearchBlogDto>>(emptyList())
    var groups by mutableStateOf<List<GroupDto>>(emptyList())
    /**
     * Set true when a page came back full, so a group with exactly 20 results still offers more
     * even if nothing follows.
     */
    var usersHasMore by mutableStateOf(false)
    var blogsHasMore by mutableStateOf(false)
    var groupsHasMore by mutableStateOf(false)

    val peopleLoading = mutableStateOf(false)
    val recordsLoading = mutableStateOf(false)
    val communitiesLoading = mutableStateOf(false)
    val isLoading = mutableStateOf(false)
    val errorMessage = mutableStateOf<String?>(null)

    /** The query the results belong to: trimmed. */
    fun currentQuery(): String = query.value.trim()

    /** Searches the first page of every group for [currentQuery]. */
    suspend fun performSearch() {
        val q = currentQuery()
        // A query like "a", or whitespace only (trimmed to empty), resets every list and flag and
        // skips the request; isLoading is left unchanged.
        if (q.length < 2) {
            users = emptyList()
            blogs = emptyList()
            groups = emptyList()
            usersHasMore = false
            blogsHasMore = false
            groupsHasMore = false
            errorMessage.value = null
            return
        }
        isLoading.value = true
        // Clearing the previous error first keeps a stale message from showing next to new
        // results.
        errorMessage.value = null
        try {
            // All three groups start at page 0 with pages of 20.
            val result = userRepositoryProvider.get().search(q, usersPage = 0, blogsPage = 0, groupsPage = 0, pageSize = 20)
            users = result.users
            blogs = result.blogs
            groups = result.groups
            // With page size 20: 20 users give true, 19 give false.
            usersHasMore = result.users.size >= 20
            blogsHasMore = result.blogs.size >= 20
            groupsHasMore = result.groups.size >= 20
        } catch (e: ApiException) {
            // ApiException gets its user-facing text; any other exception shows its raw message,
            // which can be null and then clears the error.
            errorMessage.value = e.userMessage()
        } catch (e: Exception) {
            errorMessage.value = e.message
        } finally {
            // Reset in finally so a failed request still ends loading.
            isLoading.value = false
        }
    }
}

/** A search run of [viewModel]: [kind] 0 waits 300 ms first ([delayedSearch]), any other runs at once. */
class DelayedSearch(private val viewModel: SearchViewModel, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only kind 0 goes through delayedSearch; every other value, negatives included, searches
        // at once.
        if (kind == 0) viewModel.delayedSearch() else viewModel.immediateSearch()
    }
}

/** "More" of one result group of [owner]: [kind] 1 people, 2 records, 3 communities. */
class EmptyStateItem(private val owner: SearchViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Launched in viewModelScope, so a page load stops when the view model is cleared.
        owner.viewModelScope.launch {
            when (kind) {
                // Any kind other than 1 or 2, including 0, loads communities.
                1 -> owner.loadUsers()
                2 -> owner.loadBlogs()
                else -> owner.loadGroups()
            }
        }
    }
}
