package app.settings

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.AppContainer
import com.brirevo.app.data.api.ApiException
import com.brirevo.app.data.api.BlockUserDto
import com.brirevo.app.data.api.userMessage
import kotlinx.coroutines.launch

class BlockListViewModel(
    private val repository: AppContainer
) : ViewModel() {

    var blockedUsers by mutableStateOf<List<BlockUserDto>>(emptyList())
        private set
    var isLoading by mutableStateOf(true)
        private set
    var isSubmitting by mutableStateOf(false)
        private set
    var errorMessage by mutableStateOf<String?>(null)
        private set
    var selectedUser by mutableStateOf<BlockUserDto?>(null)

    init {
        viewModelScope.launch {
            load()
        }
    }

    suspend fun load() {
        // Clears a stale error before each attempt, including retries.
        errorMessage = null
        try {
            val api = repository.likeStore.value
            val result = api.fetchBlockList()
            // On failure the previous list is kept, not emptied.
            blockedUsers = result.items
        } catch (exception: ApiException) {
            // ApiException is caught first so it gets its user-facing message instead of the raw
            // one.
            errorMessage = exception.userMessage()
        } catch (throwable: Exception) {
            // Non-API failures show the exception message, which may be null and so hide the
            // error.
            errorMessage = throwable.message
        } finally {
            // Both flags clear on success and on any failure, so the UI never stays stuck loading.
            isLoading = false
            isSubmitting = false
        }
    }
}
