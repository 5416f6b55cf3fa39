/*
 * Holds a group topic composer's state as Compose state values and restores the title and
 * description from the draft saved under this group's key. Photo upload checks connectivity first,
 * then sets the saving flag and launches a PostActionCoroutine in viewModelScope. The temporary
 * files in pendingUpload and photoFile are deleted by clearPending, which also runs when the model
 * is cleared. Sending goes through the top-level sendOrQueue, which tries once when online and
 * otherwise leaves the item to the offline queue and worker. resetComposer then empties the fields
 * and deletes the draft.
 */
package app.group.ui
import androidx.lifecycle.*

import android.content.Context
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brirevo.app.data.offline.OfflineSendItem
import com.brirevo.app.data.offline.OfflineSendRetryLogic
import com.brirevo.app.data.offline.OfflineSendWorker
import com.brirevo.app.data.offline.SendOutcome
import com.brirevo.app.data.offline.isNetworkConnected
import app.di.AppContainer
import app.prefs.PostComposerDraft
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CreatePostViewModel(val storage: AppContainer, val groupId: Int) : ViewModel() {
    var sendJob: Job? = null
    var updateJob: Job? = null
    val storageKey = "group_post_create_$groupId"
    val title = mutableStateOf("")
    val description = mutableStateOf("")
    val step = mutableIntStateOf(0)
    val loading = mutableStateOf(false)
    val error = mutableStateOf<String?>(null)
    val pendingUpload = mutableStateOf<Pair<File?, Any?>?>(null)
    val photoFile = mutableStateOf<File?>(null)
    val attachments = mutableStateOf<List<Any>>(emptyList())
    val saving = mutableStateOf(false)

    init {
        // The saved draft holds the title and the description split by a record separator
        val saved: String = storage.getRealtimeStore().getDraft(this.storageKey)
        // An empty saved string gives a default draft rather than being parsed.
        val draft = if (saved.length == 0) {
            PostComposerDraft()
        } else {
            val separatorIndex = saved.indexOf('\u001e')
            if (separatorIndex < 0) {
                PostComposerDraft(saved)
            } else {
                val titlePart = saved.substring(0, separatorIndex)

                PostComposerDraft(titlePart, saved.substring(separatorIndex + 1))
            }
        }
        // component1 and component2 are the draft's title and description, in that order.
        title.value = draft.component1()
        description.value = draft.component2()
    }

    fun clearSavedDraft() {
        // Any running send is cancelled before the draft is deleted.
        sendJob?.cancel(null)
        storage.getRealtimeStore().deleteDraft(storageKey)
    }

    // One function for the group topic and the conversation (ChatViewModel): see the top-level sendOrQueue.
    suspend fun sendOrQueue(context: Context, item: OfflineSendItem, send: suspend () -> Int): Int? =
        app.group.ui.sendOrQueue(storage, context, item, send)

    override fun onCleared() {
        // Temporary photo files are deleted together with the model.
        clearPending()
    }

    public fun clearPending() {
        // Only a non-null file in the pair is deleted, but both slots are reset to null either
        // way.
        val pending = pendingUpload.value
        if (pending != null) {
            val file = pending.first
            if (file != null) {
                file.delete()
            }
        }
        pendingUpload.value = null
        val photoFile = this.photoFile.value
        if (photoFile != null) {
            photoFile.delete()
        }
        this.photoFile.value = null
    }

    public fun hasPendingContent(): Boolean {
        // What counts as content depends on the step: step 0 needs a title plus a description or
        // an attachment, step 1 a title plus a pending upload, and any other step a title plus a
        // photo. For example, step 2 with title "A" and a photo set returns true.
        return when (step.intValue) {
            0 -> title.value.isNotBlank() && (description.value.isNotBlank() || attachments.value.isNotEmpty())
            1 -> title.value.isNotBlank() && pendingUpload.value != null
            else -> title.value.isNotBlank() && photoFile.value != null
        }
    }

    public fun getLoading(): Boolean = loading.value

    public fun getPhotoFile(): File? = photoFile.value

    public fun photoFile(): File? = photoFile.value

    public fun pendingUpload(): Pair<File?, Any?>? = pendingUpload.value

    public fun getPendingUpload(): Pair<File?, Any?>? = pendingUpload.value

    public fun getTitle(): String = title.value

    public fun setError(message: String?) {
        error.value = message
    }

    public fun uploadPhoto(context: Context, file: File, func: (Throwable) -> Any?) {
        val networkConnected = isNetworkConnected(context)
        // When offline the error is shown, the picked file is deleted and no coroutine is started.
        if (!networkConnected) {
            setError("\u041d\u0443\u0436\u0435\u043d \u0438\u043d\u0442\u0435\u0440\u043d\u0435\u0442 \u0434\u043b\u044f \u0437\u0430\u0433\u0440\u0443\u0437\u043a\u0438 \u043a\u0430\u0440\u0442\u0438\u043d\u043e\u043a")
            file.delete()
        } else {
            // Saving is raised and the old error cleared before the upload coroutine starts.
            saving.value = true
            setError(null)
            viewModelScope.launch(block = PostActionCoroutine(this, file, func, null, 5))
        }
    }

    companion object {
        /** Empties the composer once the topic is sent or queued, and drops its saved draft. */
        @JvmStatic
        fun resetComposer(viewModel: CreatePostViewModel) {
            // updateJob is cancelled before the fields are cleared and the draft is deleted.
            viewModel.updateJob?.cancel()
            viewModel.title.value = ""
            viewModel.description.value = ""
            viewModel.attachments.value = emptyList()
            viewModel.storage.getRealtimeStore().deleteDraft(viewModel.storageKey)
        }

        /** Sends the queued [item] through [job] when online; null while it waits in the queue. */
        @JvmStatic
        suspend fun awaitDelivery(viewModel: CreatePostViewModel, context: Context, item: OfflineSendItem, job: suspend () -> Any?): Int? =
            viewModel.sendOrQueue(context, item) { job() as Int }
    }
}

// Sends right away when online; otherwise, or on a retryable failure, leaves the item to the offline worker
suspend fun sendOrQueue(storage: AppContainer, context: Context, item: OfflineSendItem, send: suspend () -> Int): Int? {
    // When offline, send is never called and the item is left in the queue store for the worker.
    if (!isNetworkConnected(context)) {
        OfflineSendWorker.enqueue(context)
        return null
    }
    try {
        val result = send()
        // The item is removed from the queue only after send returns.
        storage.offlineQueueStore.remove(item.id)
        return result
    } catch (e: Exception) {
        // The failure is classified as attempt 1. A terminal outcome marks the item, falling back
        // to the outcome's reason when the exception has no message, and rethrows. A retry
        // schedules the item with delay 0, enqueues the worker and returns null.
        when (val outcome = OfflineSendRetryLogic.classify(e, 1)) {
            is SendOutcome.Terminal -> {
                storage.offlineQueueStore.markTerminal(item.id, e.message ?: outcome.reason, 1)
                throw e
            }
            is SendOutcome.Retry -> {
                storage.offlineQueueStore.scheduleRetry(item.id, 1, e.message, 0L)
                OfflineSendWorker.enqueue(context)
                return null
            }
        }
    }
}
