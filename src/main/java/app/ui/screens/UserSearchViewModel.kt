/*
 * Keeps the state of a user search screen and loads results from the user repository by offset. On
 * refresh it replaces the list; when loading more, it combines the new results with the current
 * list via uc.p_2.m0.
 */
package app.ui.screens
import uc.*
import androidx.lifecycle.*

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

import app.di.AppContainer

import com.brirevo.app.data.api.ApiException
import com.brirevo.app.data.api.UserCardDto
import com.brirevo.app.data.api.userMessage

import kotlinx.coroutines.Job

class UserSearchViewModel(
    private val repository: AppContainer
) : ViewModel() {

    /**
     * Set by the text callback, which cancels the previous job before storing a new one.
     */
    var searchJob: Job? = null

    val query = mutableStateOf("")
    val users = mutableStateOf<List<UserCardDto>>(emptyList())
    val refreshing = mutableStateOf(false)
    val loadingMore = mutableStateOf(false)
    val isLoadingMore get() = loadingMore
    val hasMore = mutableStateOf(false)
    val errorMessage = mutableStateOf<String?>(null)

    fun isRefreshing(): Boolean = refreshing.value

    suspend fun search(refresh: Boolean) {
        val q = query.value.trim()
        // A query under two characters after trimming clears the list and error and never reaches
        // the repository. Example: " a " trims to "a" and returns at once.
        if (q.length < 2) {
            users.value = emptyList()
            errorMessage.value = null
            hasMore.value = false
            return
        }
        try {
            if (refresh) refreshing.value = true else loadingMore.value = true
            errorMessage.value = null

            // Loading more starts at the current size: with 40 users shown, the offset is 40.
            val offset = if (refresh) 0 else users.value.size
            val list = repository.userRepository().searchUsers(offset, query.value.trim())

            val current = users.value
            users.value = if (refresh) list else uc.p_2.m0(list, current)
            // a full page of 20 means more results may follow
            hasMore.value = list.size >= 20
        } catch (e: ApiException) {
            errorMessage.value = e.userMessage()
            // A failed refresh empties the list, while a failed load-more keeps the rows already
            // shown.
            if (refresh) users.value = emptyList()
        } catch (e: Exception) {
            errorMessage.value = e.message
            if (refresh) users.value = emptyList()
        } finally {
            refreshing.value = false
            loadingMore.value = false
        }
    }

    fun setUsers(list: List<UserCardDto>) {
        users.value = list
    }

    fun setRefreshing(value: Boolean) {
        refreshing.value = value
    }

    fun setLoadingMore(value: Boolean) {
        loadingMore.value = value
    }
}
