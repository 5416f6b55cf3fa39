package app.comments2
import androidx.lifecycle.*

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brirevo.app.data.api.ApiException
import com.brirevo.app.data.api.BlogCatDto
import com.brirevo.app.data.api.userMessage
import app.prefs.PostComposerDraft
import app.di.AppContainer
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import android.content.Context
import app.ui.screens.ChatActionSuspendLambda
import com.brirevo.app.data.offline.isNetworkConnected
import java.io.File

/**
 * Editor state for one existing post; fields start at defaults and are filled by load(), which
 * runs once from init.
 */
class PostEditViewModel(
    val container: AppContainer,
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
    var categories by mutableStateOf(listOf<BlogCatDto>())
    var catId by mutableStateOf<Int?>(null)

    /** The chosen blog category (null: no category). */
    fun selectedCategory(): Int? = catId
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
        container.getRealtimeStore().deleteDraft(storageKey)
    }

    suspend fun load() {
        loading = true
        try {
            val myId = container.getCurrentUserId()
            val detail = container.blogRepository().getBlogEntry(postId, myId)
            // When the post is not the user's own, the fields keep their defaults and no draft is
            // applied.
            if (!detail.isOwn) {
                errorMessage = "Нет доступа"
            } else {
                title = detail.title.orEmpty()
                body = detail.bodyRaw.orEmpty()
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
                val stored = container.getRealtimeStore().getDraft(storageKey)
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
                    container.getProfileStore().fetchBlogCats(it, true)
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

    /** Stores the edited title and body as this post's draft, 400 ms after the last change. */
    suspend fun onInputChanged() {
        delay(400)
        val draft = if (title.isEmpty() && body.isBlank()) "" else "$title\u001e$body"
        container.getRealtimeStore().saveDraft(storageKey, draft)
    }

    /** Sends the edit; on success the draft is dropped, [saved] is set and [onSaved] runs. */
    fun save(onSaved: () -> Unit) {
        if (saving) return
        if (title.isBlank() && body.isBlank()) {
            errorMessage = "Заполните заголовок или текст"
            return
        }
        saving = true
        errorMessage = null
        viewModelScope.launch {
            try {
                submit()
                onSaved()
            } catch (e: ApiException) {
                errorMessage = e.userMessage()
            } catch (e: Exception) {
                errorMessage = e.message
            } finally {
                saving = false
            }
        }
    }

    /** Loads the blog categories of [userId] for the category picker (into [categories]). */
    suspend fun loadBlog(userId: Int) {
        ChatActionSuspendLambda(3, this, userId, viewModelScope).invoke()
    }

    /**
     * Uploads a picked picture and adds its link to [attachments]; a failure is shown here and
     * handed to [onError]. The picked copy is deleted either way.
     */
    fun attachImage(context: Context, file: File, onError: (Throwable) -> Any?) {
        // Without a network the picked image is discarded at once and never uploaded.
        if (!context.isNetworkConnected()) {
            errorMessage = "Нужен интернет для загрузки картинок"
            file.delete()
            return
        }
        saving = true
        errorMessage = null
        viewModelScope.launch {
            try {
                val url = container.getMediaUploader().uploadImage(file)
                attachments = attachments + url
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                errorMessage = (e as? ApiException)?.userMessage() ?: e.message
                onError(e)
            } finally {
                file.delete()
                saving = false
            }
        }
    }

    /**
     * Sends the edit, with the uploaded [attachments] as pictures after the text; on success the
     * draft is dropped and [saved] is set (ActionRunner's save path).
     */
    suspend fun submit() {
        container.blogRepository().editBlogEntry(
            postId, title.trim(), app.deeplink.buildBodyWithImages(body, attachments.filterIsInstance<String>()), privacy, catId, comments,
            if (main) 1 else 0, if (search) 1 else 0, if (mainShow) 1 else 0,
        )
        clearDraft()
        saved = true
    }
}
