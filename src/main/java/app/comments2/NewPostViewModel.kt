/*
 * Collects a new blog post (text, voice recording or media file) and publishes it through an
 * offline send queue. The composer state lives in Compose state holders that the UI reads and
 * writes, and the typed text is saved to and restored from the realtime store under one draft key.
 * submit builds a queue item first, then sendWithRetry either sends it at once through
 * uploadAndPost or leaves it to OfflineSendWorker. postKind picks the branch in every step: 0 is
 * text, 1 is voice, and any other value is a media file. Attached files are deleted from disk by
 * clearAttachments, after a successful submit and when the view model is cleared.
 */
package app.comments2
import text.*
import app.ui.*
import androidx.lifecycle.*

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.deeplink.buildBodyWithImages
import app.di.AppContainer
import app.prefs.PostComposerDraft
import app.ui.screens.ChatActionSuspendLambda
import com.brirevo.app.data.api.ApiException
import com.brirevo.app.data.api.BlogCatDto
import com.brirevo.app.data.api.userMessage
import com.brirevo.app.data.offline.OfflineSendItem
import com.brirevo.app.data.offline.OfflineSendRetryLogic
import com.brirevo.app.data.offline.OfflineSendWorker
import com.brirevo.app.data.offline.OnlineRateLimitRetry
import com.brirevo.app.data.offline.SendOutcome
import com.brirevo.app.data.offline.isNetworkConnected
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class NewPostViewModel(val container: AppContainer) : ViewModel(), app.ui.screens.ScreenState {
    internal val draftKey = "post_new"
    /**
     * Holds the coroutine launched by submit, so the running send can be cancelled.
     */
    internal var sendJob: Job? = null
    val draftBody: MutableState<String>
    val draftTitle: MutableState<String>
    @JvmField val allowedFlags: MutableIntState
    @JvmField val requiredFlags: MutableIntState
    val commentsAllowed: MutableState<Boolean>
    val uploadEnabled: MutableState<Boolean>
    val mediaReady: MutableState<Boolean>
    val postKind: MutableIntState
    val loadingState: MutableState<Boolean>
    val errorMessage: MutableState<String?>
    val attachments: MutableState<List<Any>>
    @JvmField val selectedCircleId: MutableState<Int?>
    /**
     * The recorded file paired with its duration; the duration becomes the queue item's duration
     * for voice posts.
     */
    val voiceRecording: MutableState<Pair<File, Int>?>
    val mediaFile: MutableState<File?>
    @JvmField val tags: MutableState<List<String>>
    val uploadingMedia: MutableState<Boolean>
    /** Whether the first of the feed-destination choices (index 0) is the one picked. */
    val firstTypeSelected: MutableState<Boolean> = mutableStateOf(true)

    /** The blog categories loaded by [loadBlog], kept among [attachments]. */
    val categories: State<List<BlogCatDto>> = derivedStateOf { attachments.value.filterIsInstance<BlogCatDto>() }

    /**
     * Restores the saved draft before any state holder is created, so the first frame already
     * shows the restored text.
     */
    init {
        val store = container.getRealtimeStore()
        val saved = store.getDraft(draftKey)
        // The saved draft keeps its two parts separated by a record separator character.
        val draft = if (saved.isEmpty()) {
            PostComposerDraft()
        } else {
            val separator = saved.indexOf("\u001e")
            if (separator < 0) {
                PostComposerDraft(saved)
            } else {
                PostComposerDraft(saved.substring(0, separator), saved.substring(separator + 1))
            }
        }
        this.draftBody = mutableStateOf(draft.body)
        this.draftTitle = mutableStateOf(draft.title)
        // Both flag values start at 63 and are sent unchanged as privacyKey and comments in
        // createBlogEntry.
        this.allowedFlags = mutableIntStateOf(63)
        this.requiredFlags = mutableIntStateOf(63)
        this.commentsAllowed = mutableStateOf(true)
        this.uploadEnabled = mutableStateOf(true)
        this.mediaReady = mutableStateOf(true)
        this.postKind = mutableIntStateOf(0)
        this.loadingState = mutableStateOf(false)
        this.errorMessage = mutableStateOf(null)
        this.attachments = mutableStateOf(emptyList())
        this.selectedCircleId = mutableStateOf(null)
        this.voiceRecording = mutableStateOf(null)
        this.mediaFile = mutableStateOf(null)
        this.tags = mutableStateOf(emptyList())
        this.uploadingMedia = mutableStateOf(false)
    }

    /**
     * Deletes any attached recording or media file still on disk when the screen's view model goes
     * away.
     */
    override fun onCleared() {
        clearAttachments()
    }

    /**
     * Deletes the files themselves, not just the references. Copies already placed in the outbox
     * by copyToOutbox are separate files and are left alone.
     */
    fun clearAttachments() {
        voiceRecording.value?.first?.delete()
        voiceRecording.value = null
        mediaFile.value?.delete()
        mediaFile.value = null
    }


    /**
     * What counts as content depends on the post kind. For kind 0, typed text or tags are enough;
     * for 1 and 2, only the matching file counts. A text typed while kind 1 is selected therefore
     * does not allow posting.
     */
    fun hasDraftContent(): Boolean = when (postKind.intValue) {
        0 -> draftBody.value.isNotBlank() || draftTitle.value.isNotBlank() || tags.value.isNotEmpty()
        1 -> voiceRecording.value != null
        else -> mediaFile.value != null
    }

    fun isUploadEnabled(): Boolean = uploadEnabled.value

    override fun isLoading(): Boolean = loadingState.value

    fun currentMediaFile(): File? = mediaFile.value

    fun currentVoiceRecording(): Pair<File, Int>? = voiceRecording.value

    fun currentCircleId(): Int? = selectedCircleId.value

    /** The chosen blog category, read by the category picker (null: no category). */
    val selectedCategoryId: State<Int?> get() = selectedCircleId

    fun currentBody(): String = draftBody.value

    /** A recording or a media file is attached. */
    fun hasMedia(): Boolean = voiceRecording.value != null || mediaFile.value != null

    /**
     * Yields 0 only when upload is disabled and media is not ready; every other combination gives
     * 1. For example, uploadEnabled false with mediaReady true gives 1.
     */
    val publishMode: Int
        get() = if (!isUploadEnabled() && !mediaReady.value) 0 else 1

    fun setError(message: String?) {
        errorMessage.value = message
    }

    fun setLoading(value: Boolean) {
        loadingState.value = value
    }

    fun isPosting(): Boolean = isLoading()

    fun canPost(): Boolean = hasDraftContent()

    fun setPosting(value: Boolean) = setLoading(value)

    /** Loads the blog categories of [userId] for the category picker (into [attachments]). */
    suspend fun loadBlog(userId: Int) {
        ChatActionSuspendLambda(2, this, userId, viewModelScope).invoke()
    }

    /** Keeps what is typed as the draft: the text and the title joined by a record separator. */
    fun saveDraft() {
        val text = draftTitle.value
        val title = draftBody.value
        // When both parts are blank, an empty string is stored, which init treats as no saved
        // draft.
        container.getRealtimeStore().saveDraft(draftKey, if (text.isNotBlank() || title.isNotBlank()) "$text\u001e$title" else "")
    }

    /**
     * Publishes the post: it goes into the offline queue first and is sent at once when online.
     * [onResult] gets the new post's id, or null when the post waits in the queue; a failure shows
     * its message and keeps the draft.
     */
    fun submit(context: Context, onResult: (Int?) -> Unit) {
        // Ignores a second tap while a send is running, and ignores a post with no content for the
        // current kind.
        if (isPosting() || !canPost()) return
        setPosting(true)
        setError(null)
        // The item is enqueued before any network call, so a post that cannot be sent now is still
        // kept in the offline queue.
        sendJob = viewModelScope.launch {
            try {
                val item = buildOfflineItem(context)
                val postId = sendWithRetry(context, item) { uploadAndPost(item) }
                // Runs both when the post was sent (an id) and when it was left in the queue
                // (null). The queued item keeps its own file copy, so clearing the draft and its
                // files here loses nothing.
                container.getRealtimeStore().deleteDraft(draftKey)
                draftTitle.value = ""
                draftBody.value = ""
                tags.value = emptyList()
                clearAttachments()
                onResult(postId)
            } catch (e: Exception) {
                // Only a terminal failure rethrown by sendWithRetry, or an error from building the
                // item, reaches this point. The draft fields are left as they were, so the user
                // can try again.
                setError((e as? ApiException)?.userMessage() ?: e.message)
            } finally {
                setPosting(false)
            }
        }
    }

    private fun cancelSend() {
        sendJob?.cancel()
        container.getRealtimeStore().deleteDraft(draftKey)
    }

    /**
     * Sends one queued item straight to the server, using the item's title, body and file path
     * together with the current flag settings. For voice and media posts, the file is uploaded
     * first and the returned id is attached to the new entry. Text posts go through
     * OnlineRateLimitRetry.withOneRetry, with a callback that clears the shown error.
     */
    internal suspend fun uploadAndPost(item: OfflineSendItem): Int {
        val file = item.localFilePath?.let(::File)
        return when (postKind.intValue) {
            0 -> OnlineRateLimitRetry.withOneRetry(
                { setError(null) },
                {
                    container.getUploadStore().createBlogEntry(
                        subject = item.title ?: "",
                        text = item.body ?: "",
                        privacyKey = allowedFlags.intValue,
                        comments = requiredFlags.intValue,
                        search = if (commentsAllowed.value) 1 else 0,
                        main = if (isUploadEnabled()) 1 else 0,
                        mainShow = publishMode,
                        kind = 0,
                        catId = currentCircleId(),
                        dedupKey = item.dedupKey,
                    )
                },
            )
            1 -> {
                // The non-null assertion relies on buildOfflineItem always setting localFilePath
                // for kinds 1 and 2.
                val voice = container.getMediaUploader().uploadBlogVoice(file!!, item.duration ?: 0)
                container.getUploadStore().createBlogEntry(
                    subject = item.title ?: "",
                    text = "",
                    privacyKey = allowedFlags.intValue,
                    comments = requiredFlags.intValue,
                    search = if (commentsAllowed.value) 1 else 0,
                    main = if (isUploadEnabled()) 1 else 0,
                    mainShow = publishMode,
                    kind = 1,
                    attachmentVoiceId = voice.voiceId,
                    catId = currentCircleId(),
                    dedupKey = item.dedupKey,
                )
            }
            else -> {
                val circle = container.getMediaUploader().uploadBlogCircle(file!!)
                container.getUploadStore().createBlogEntry(
                    subject = item.title ?: "",
                    text = "",
                    privacyKey = allowedFlags.intValue,
                    comments = requiredFlags.intValue,
                    search = if (commentsAllowed.value) 1 else 0,
                    main = if (isUploadEnabled()) 1 else 0,
                    mainShow = publishMode,
                    kind = 2,
                    attachmentCircleId = circle.circleId,
                    catId = currentCircleId(),
                    dedupKey = item.dedupKey,
                )
            }
        }
    }

    internal suspend fun sendWithRetry(
        context: Context,
        item: OfflineSendItem,
        sendDirect: suspend () -> Int,
    ): Int? {
        // Offline, the item already sits in the queue from buildOfflineItem, so only the worker is
        // scheduled and the caller gets null.
        if (!context.isNetworkConnected()) {
            OfflineSendWorker.enqueue(context)
            return null
        }
        try {
            val result = sendDirect()
            // On success, the item leaves the queue so the worker will not publish it a second
            // time.
            container.getOfflineQueue().remove(item.id)
            return result
        } catch (e: Exception) {
            // classify decides from the exception, with an attempt count of 1, whether the failure
            // is final. A final failure marks the item and rethrows so submit shows the error. A
            // retryable one schedules another attempt with no delay and hands the item to the
            // worker.
            when (val outcome = OfflineSendRetryLogic.classify(e, 1)) {
                is SendOutcome.Terminal -> {
                    container.getOfflineQueue().markTerminal(item.id, e.message ?: outcome.reason, 1)
                    throw e
                }
                is SendOutcome.Retry -> {
                    container.getOfflineQueue().scheduleRetry(item.id, 1, e.message, 0L)
                    OfflineSendWorker.enqueue(context)
                }
            }
            // Null tells submit the post is queued rather than published.
            return null
        }
    }

    /**
     * Enqueues the post for the current kind and returns the item. Voice and media posts get a
     * fixed fallback title when the typed text is blank, and their file is first copied into the
     * outbox.
     */
    internal fun buildOfflineItem(context: Context): OfflineSendItem = when (postKind.intValue) {
        0 -> container.getOfflineQueue().enqueueTextPost(
            title = draftBody.value,
            body = buildBodyWithImages(draftTitle.value, tags.value),
            privacy = allowedFlags.intValue,
            catId = selectedCircleId.value,
            main = if (isUploadEnabled()) 1 else 0,
            mainShow = publishMode,
        )
        1 -> {
            // Safe to assert only because submit calls this after canPost has confirmed a
            // recording exists for kind 1.
            val (recording, duration) = voiceRecording.value!!
            container.getOfflineQueue().enqueueVoicePost(
                title = draftBody.value.ifBlank { "Голосовая запись" },
                localFilePath = copyToOutbox(context, recording).absolutePath,
                duration = duration,
                privacy = allowedFlags.intValue,
                catId = selectedCircleId.value,
                main = if (isUploadEnabled()) 1 else 0,
                mainShow = publishMode,
            )
        }
        else -> container.getOfflineQueue().enqueueCirclePost(
            title = draftBody.value.ifBlank { "Видеозапись" },
            localFilePath = copyToOutbox(context, mediaFile.value!!).absolutePath,
            privacy = allowedFlags.intValue,
            catId = selectedCircleId.value,
            main = if (isUploadEnabled()) 1 else 0,
            mainShow = publishMode,
        )
    }

    private fun copyToOutbox(context: Context, file: File): File {
        // The nanoTime prefix keeps two copies of files with the same name apart. With overwrite
        // false, copyTo throws if the target already exists, which fails the submit instead of
        // replacing a queued file.
        val target = File(context.filesDir, "outbox_${System.nanoTime()}_${file.name}")
        file.copyTo(target, overwrite = false)
        // The source stays with the draft until clearAttachments, so a send that fails can be
        // published again from it.
        return target
    }

    fun attachImage(context: Context, file: File, onReady: (String) -> Unit) {
        // Image upload needs the network and is not queued, so offline the picked file is deleted
        // at once and an error is shown.
        if (!context.isNetworkConnected()) {
            errorMessage.value = "Нужен интернет для загрузки картинок"
            file.delete()
            return
        }
        uploadingMedia.value = true
        errorMessage.value = null
        viewModelScope.launch {
            // The local file is deleted only after a successful upload. On failure it stays and
            // the error message is shown instead.
            runCatching {
                val result = container.getMediaUploader().uploadImage(file)
                file.delete()
                result
            }
                .onSuccess(onReady)
                .onFailure { errorMessage.value = (it as? ApiException)?.userMessage() ?: it.message }
            // Cleared after either outcome, so the upload indicator never stays on.
            uploadingMedia.value = false
        }
    }


    /** The senders in compiled static form, as the Java continuations (OfflineEnqueueContinuation, OfflineSendContinuation) re-enter them. */
    companion object {
        /**
         * Static entry points that forward to the instance methods of the given view model.
         */
        @JvmStatic suspend fun sendWithRetry(vm: NewPostViewModel, context: Context, item: OfflineSendItem, sendDirect: suspend () -> Int) = vm.sendWithRetry(context, item, sendDirect)
        @JvmStatic suspend fun uploadAndPost(vm: NewPostViewModel, item: OfflineSendItem) = vm.uploadAndPost(item)
    }
}
