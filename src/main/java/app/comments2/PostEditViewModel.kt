package app.comments2

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brirevo.app.data.api.ApiException
import com.brirevo.app.data.api.CategoryDto
import com.brirevo.app.data.api.userMessage
import app.prefs.PostComposerDraft
import app.di.AppContainer
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Editor state for one existing post; fields start at defaults and are filled by load(), which
 * runs once from init.
 */
class PostEditViewModel(
    private val container: AppContainer,
    private val postId: Int,
) : ViewModel() {
    var job: Job? = null
    private val storageKey = "post_edit_$postId"
    var title by mutableStateOf("")
    var body by mutableStateOf("")
    var privacy by mutableIntStateOf(63)
    var comments by mutableIntStateOf(63)
    var search by mutableStateOf(true)
    var main by mutableStateOf(true)
    var mainShow by mutableStateOf(true)
    var categories by mutableStateOf(listOf<CategoryDto>())
    var catId by mutableStateOf<Int?>(null)
    var attachments by mutableStateOf(listOf<Any>())
    var saved by mutableStateOf(false)
    var loading by mutableStateOf(true)
    var saving by mutableStateOf(false)
    var errorMessage by mutableStateOf<String?>(null)

    init {
        viewModelScope.launch { load() }
    }

    // Stops pending draft autosave and drops the locally stored draft.
    fun clearDraft() {
        job?.cancel()
        container.realtimeStore.clear(storageKey)
    }

    suspend fun load() {
        loading = true
        try {
            val myId = container.session.user.value?.userId
            val detail = container.profileRepository.getBlogEntry(postId, myId)
            // When the post is not the user's own, the fields keep their defaults and no draft is
            // applied.
            if (!detail.isOwn) {
                errorMessage = "Нет доступа"
            } else {
                title = detail.title.orEmpty()
                body = detail.bodyRaw
                // Null becomes 63 and anything from 63 up is capped at 63, so privacy never
                // exceeds 63; 1 and 3 pass through unchanged.
                privacy = when (val value = detail.privacy) {
                    null -> 63
                    1 -> 1
                    3 -> 3
                    else -> if (value < 63) value else 63
                }
                // Same mapping as privacy: null or 63 and above gives 63, smaller values are kept.
                comments = when (val value = detail.comments) {
                    null -> 63
                    1 -> 1
                    3 -> 3
                    else -> if (value < 63) value else 63
                }
                // Any nonzero search value, including negatives, counts as enabled.
                search = detail.search != 0
                main = detail.main
                mainShow = detail.mainShow
                // Zero or negative category ids are treated as no category.
                catId = detail.catId?.takeIf { it > 0 }
                // A locally stored unsaved draft overrides the server text.
                val stored = container.realtimeStore.load(storageKey)
                // An empty stored string means there is no draft, so the server title and body
                // stay.
                if (stored.isNotEmpty()) {
                    val draft = PostComposerDraft.decode(stored)
                    title = draft.title
                    body = draft.body
                }
            }
            // Categories are loaded only with a signed-in user id, even after an access error; a
            // failed fetch gives an empty list instead of an error.
            myId?.let {
                categories = runCatching {
                    container.blogRepository.getBlogCats(it, resetCache = true)
                }.getOrDefault(emptyList())
            }
        } catch (e: ApiException) {
            errorMessage = e.userMessage()
        } catch (e: Exception) {
            errorMessage = e.message
        } finally {
            // Runs on success and on every caught error, so the loading flag is always cleared.
            loading = false
        }
    }
}
