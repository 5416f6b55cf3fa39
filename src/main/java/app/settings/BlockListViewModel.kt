/*
 * Holds Compose state for a list of blocked users and fills it from fetchBlockList on the
 * container's likeStore. The first load starts in init on viewModelScope. Each load clears the
 * error, replaces the list only on success, and otherwise stores a message. In every case it ends
 * with isLoading and isSubmitting false. setLoading and setSubmitting let callers raise those
 * flags directly; load only ever lowers them.
 */
package app.settings
import androidx.lifecycle.*

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.AppContainer
import com.brirevo.app.data.api.ApiException
import com.brirevo.app.data.api.BlockUserDto
import com.brirevo.app.data.api.userMessage
import kotlinx.coroutines.launch

class BlockListViewModel(
    val repository: AppContainer
) : ViewModel() {

    /**
     * A failed load leaves the previous list in place, since only a successful load assigns it.
     */
    val blockedUsers = mutableStateOf<List<BlockUserDto>>(emptyList())
    /**
     * Starts true so the screen shows loading until the first load finishes.
     */
    val isLoading = mutableStateOf(true)
    /** Pull-to-refresh in progress. */
    val isSubmitting = mutableStateOf(false)
    val errorMessage = mutableStateOf<String?>(null)
    /** The message for the snackbar ("Разблокирован" or the error of an unblock). */
    val selectedUser = mutableStateOf<String?>(null)

    init {
        viewModelScope.launch {
            load()
        }
    }

    suspend fun load() {
        // Cleared before the request so a successful retry does not keep showing an old error.
        errorMessage.value = null
        try {
            val api = repository.likeStore.value
            val result = api.fetchBlockList()
            blockedUsers.value = result.items
        } catch (exception: ApiException) {
            // ApiException is caught before the general Exception, so it gets the userMessage()
            // text instead of the raw message.
            errorMessage.value = exception.userMessage()
        } catch (throwable: Exception) {
            // Exception.message can be null, in which case errorMessage stays null even though the
            // load failed.
            errorMessage.value = throwable.message
        } finally {
            isLoading.value = false
            isSubmitting.value = false
        }
    }

    fun setLoading(value: Boolean) {
        isLoading.value = value
    }

    fun setSubmitting(value: Boolean) {
        isSubmitting.value = value
    }
}
