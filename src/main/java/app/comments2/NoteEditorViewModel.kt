/*
 * Loads one group post for editing and turns its HTML body into plain text. A locally stored
 * draft, if present, replaces the server subject and body. The subject and body states are the
 * shared working copy: flush writes them as a draft under cacheKey, and save sends them back with
 * newlines turned into <br>, then drops the draft. Loading starts from init, so isLoading begins
 * true and is cleared in loadPost's finally block.
 */
package app.comments2
import androidx.lifecycle.*

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brirevo.app.data.api.ApiException
import com.brirevo.app.data.api.userMessage
import app.di.AppContainer
import app.prefs.PostComposerDraft
import java.util.regex.Pattern
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NoteEditorViewModel(
    val repository: AppContainer,
    private val postId: Int
) : ViewModel() {
    val subject = mutableStateOf("")
    val body = mutableStateOf("")
    val isLoading = mutableStateOf(true)
    val isSubmitted = mutableStateOf(false)
    val errorMessage = mutableStateOf<String?>(null)
    val saving = mutableStateOf(false)
    val error get() = errorMessage
    var loadJob: Job? = null

    /**
     * There is one draft slot per post; for example, postId 42 gives group_post_edit_42.
     */
    val cacheKey: String = "group_post_edit_$postId"

    init {
        viewModelScope.launch {
            loadPost()
        }
    }

    private fun clearCache() {
        loadJob?.cancel()
        repository.getRealtimeStore().deleteDraft(cacheKey)
    }

    suspend fun loadPost() {
        isLoading.value = true
        try {
            val uploadStore = repository.getUploadStore()
            val dto = uploadStore.getGroupPost(postId)

            val subjectStr = dto.subject
            subject.value = subjectStr.orEmpty()

            val bodyStr = dto.body.orEmpty()
            // Only the exact text <br>, in any letter case, becomes a newline; the pattern then
            // removes every other tag. For example, a<BR><b>b</b> becomes a, newline, b.
            val withNewlines = bodyStr.replace("<br>", "\n", ignoreCase = true)
            val pattern = Pattern.compile("<[^>]+>")
            val plainText = pattern.matcher(withNewlines).replaceAll("")
            body.value = plainText

            // Check for cached draft
            val store = repository.getRealtimeStore()
            val cached = store.getDraft(cacheKey)

            // A non-empty draft replaces the server values just loaded; an empty one leaves them
            // in place.
            if (cached.isNotEmpty()) {
                // Title and body are stored separated by U+001E
                val draft = if (cached.isEmpty()) {
                    PostComposerDraft()
                } else {
                    // The draft is split at the first U+001E, the separator that flush writes. So
                    // Hi, U+001E, text gives title Hi and body text. Without a separator, the
                    // whole draft becomes the body.
                    val idx = cached.indexOf("\u001E")
                    if (idx < 0) {
                        PostComposerDraft(body = cached)
                    } else {
                        val titlePart = cached.substring(0, idx)
                        val bodyPart = cached.substring(idx + 1)
                        PostComposerDraft(titlePart, bodyPart)
                    }
                }
                subject.value = draft.title
                body.value = draft.body
            }
        } catch (e: ApiException) {
            errorMessage.value = e.userMessage()
        } catch (e: Exception) {
            // Failures that are not API errors show the raw exception message, which may be null.
            errorMessage.value = e.message
        } finally {
            isLoading.value = false
        }
    }

    fun setLoading(value: Boolean) {
        isLoading.value = value
    }

    fun setSubmitted(value: Boolean) {
        isSubmitted.value = value
    }

    fun setSaving(value: Boolean) {
        saving.value = value
    }

    /** Writes the subject and body as this topic's draft at once (a blank pair drops it). */
    suspend fun flush() {
        // The draft is dropped only when the subject is empty and the body is blank. A subject of
        // a single space still writes a draft.
        val draft = if (subject.value.isEmpty() && body.value.isBlank()) "" else "${subject.value}\u001e${body.value}"
        repository.getRealtimeStore().saveDraft(cacheKey, draft)
    }

    /** Sends the edited subject and body; on success the draft is dropped and [isSubmitted] set. */
    suspend fun execute() {
        // The draft is cleared only after editGroupPost returns. If that call throws, the draft
        // and isSubmitted stay unchanged.
        repository.getUploadStore().editGroupPost(postId, subject.value.trim(), body.value.trim().replace("\n", "<br>"))
        clearCache()
        isSubmitted.value = true
    }

    /** Saves the edit ([execute]), then calls [onSaved]; failures show in [errorMessage]. */
    fun save(onSaved: () -> Unit) {
        // The saving flag stops a second save from starting while one is still running.
        if (saving.value) return
        if (subject.value.isBlank()) {
            errorMessage.value = "Укажите заголовок"
            return
        }
        setSaving(true)
        errorMessage.value = null
        viewModelScope.launch {
            try {
                execute()
                // onSaved runs only when execute finishes without throwing.
                onSaved()
            } catch (e: ApiException) {
                errorMessage.value = e.userMessage()
            } catch (e: Exception) {
                errorMessage.value = e.message
            } finally {
                setSaving(false)
            }
        }
    }
}
