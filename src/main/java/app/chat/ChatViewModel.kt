/*
 * Holds the state of one conversation screen as Compose state and drives it through the post
 * store. On creation it restores the saved draft, loads the first history page and polls who is
 * typing every three seconds until viewModelScope is cancelled. History arrives newest first:
 * loadHistory merges page 0 into the current list, loadNextPage appends older pages, and
 * findItemIndex pages back until a wanted message appears. The composer text lives in searchQuery.
 * It serves as the draft, and while jumpTargetId is set it is the replacement text for that
 * message. send puts new text into the offline queue before trying it at once. Attachments become
 * outbox copies under filesDir and are deleted when cleared or when the model is cleared.
 */
package app.chat
import text.*
import items.*
import androidx.lifecycle.*

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.deeplink.mergeWindow
import app.di.AppContainer
import com.brirevo.app.data.api.ApiException
import com.brirevo.app.data.api.ImPeerDto
import com.brirevo.app.data.api.PmItemDto
import com.brirevo.app.data.api.userMessage
import com.brirevo.app.data.offline.OfflineSendRetryLogic
import com.brirevo.app.data.offline.OfflineSendWorker
import com.brirevo.app.data.offline.SendOutcome
import com.brirevo.app.data.offline.isNetworkConnected
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import java.io.File
import android.content.Context
import com.brirevo.app.data.offline.OfflineSendItem

/**
 * One instance serves one conversation; every store, queue and cache call passes peerId, and all
 * launched work runs in viewModelScope.
 */
class ChatViewModel(
    val appContainer: AppContainer,
    val peerId: Int
) : ViewModel() {

    /**
     * loadHistory sorts this newest first and loadNextPage appends each older page, itself sorted
     * newest first, behind it; runSearch replaces it with the search result as returned.
     */
    internal val messages = mutableStateOf(emptyList<PmItemDto>())
    val title = mutableStateOf("Чат")
    /**
     * Only overwritten by a non-zero id, so a reply that lacks one keeps the id from an earlier
     * load.
     */
    private val peerUserId = mutableStateOf(0)
    val peers = mutableStateOf(emptyList<ImPeerDto>())
    @get:JvmName("isGroupState") // Java callers of isGroup() mean the Boolean fun below
    val isGroup = mutableStateOf(false)
    private val isCreator = mutableStateOf(false)
    @JvmField val subject = mutableStateOf<String?>(null)
    val searchQuery = mutableStateOf("")
    val jumpTargetId = mutableStateOf<Int?>(null)
    val notice = mutableStateOf<String?>(null)
    val errorText = mutableStateOf<String?>(null)
    private val isRefreshing = mutableStateOf(false)
    /**
     * Starts true so the screen shows loading until the first loadHistory finishes, whose finally
     * block clears it.
     */
    val isBusy = mutableStateOf(true)

    /**
     * Guards loadNextPage against overlapping page loads; isLoadingMore and loadingOlder expose
     * this same state.
     */
    private val isFetching = mutableStateOf(false)
    val isLoadingMore: androidx.compose.runtime.State<Boolean> get() = isFetching
    val loadingOlder get() = isFetching
    /**
     * Stays false until a load sees a full page of at least 40 items.
     */
    val hasMore = mutableStateOf(false)
    val loadError = mutableStateOf<String?>(null)
    private val historyLoading = mutableStateOf(false)
    /**
     * The second element is the recorded file; createOfflineItem reads the first as an Int, using
     * 0 for anything else.
     */
    val pendingUpload = mutableStateOf<Pair<Any?, File?>?>(null)
    val pendingFile = mutableStateOf<File?>(null)
    /**
     * Each new search or draft save cancels the previous job, so only the latest one runs.
     */
    private var searchJob: Job? = null
    private var titleJob: Job? = null

    val isSending = mutableStateOf(false)
    /**
     * Lets the conversation be marked read only once per view model, on the first loadHistory that
     * asks for it.
     */
    private val isInitialized = mutableStateOf(false)

    val selectedItems = mutableStateOf<List<PmItemDto>>(emptyList())
    private val isEditing = mutableStateOf(false)
    val selectedMessageId = mutableStateOf<Int?>(null)

    val isAutoSending = mutableStateOf(false)
    val lastError = mutableStateOf<String?>(null)

    val stagedItems = mutableStateOf(emptyList<Any>())
    val sendStatus = mutableStateOf<String?>(null)
    /** This conversation's items still in the offline send queue (BackgroundTaskLambda label 7). */
    val queuedSends = mutableStateOf<List<Any?>>(emptyList())

    val replyDraft = mutableStateOf<List<PmItemDto>>(emptyList())

    /** True while a message of the composer is being sent or an edit saved. */
    val isPosting = mutableStateOf(false)

    /** Who else is typing here (im_typing_get), asked every three seconds while the conversation is open. */
    val typingNames = mutableStateOf<List<String>>(emptyList())
    /**
     * Zero, so the first typing notice always goes out.
     */
    private var typingSentAt = 0L

    private suspend fun loadOnStart() {
        // The no-op callback is enough because onUpdate is only called when markAsRead is true.
        loadHistory(firstLoad = false, markAsRead = false) { }
    }
    init {
        // Runs before the history load so the composer shows the saved text at once.
        restoreDraft()
        viewModelScope.launch {
            loadOnStart()
        }
        viewModelScope.launch {
            while (true) {
                // A failed request yields an empty list, so an error clears the names instead of
                // ending the loop.
                typingNames.value = runCatching { appContainer.getPostStore().getTyping(peerId).mapNotNull { it.name } }
                    .getOrDefault(emptyList())
                kotlinx.coroutines.delay(3_000)
            }
        }
    }

    override fun onCleared() {
        searchJob?.cancel()
        titleJob?.cancel()
        // The draft is saved only when no message is being edited, so edit text never overwrites
        // the draft.
        if (jumpTargetId.value == null) {
            saveDraft()
        }
        resetPending()
    }

    private fun restoreDraft() {
        val restored = appContainer.mediaCache.value.restoreDraft(peerId)
        // Without a saved draft the composer keeps its empty text.
        if (restored != null) {
            searchQuery.value = restored
        }
    }

    private fun saveDraft() {
        appContainer.mediaCache.value.saveDraft(peerId, searchQuery.value)
    }

    fun clearDraft() {
        // Cancelling first keeps a save started by search from writing the text back after the
        // draft is cleared.
        titleJob?.cancel()
        appContainer.mediaCache.value.clearDraft(peerId)
    }

    private fun clearPendingFiles() {
        // Files are deleted before the references are dropped; the result of delete is ignored.
        pendingUpload.value?.second?.delete()
        pendingUpload.value = null
        pendingFile.value?.delete()
        pendingFile.value = null
    }

    /** Drops the pending voice recording and file, deleting what is still on disk. */
    fun clearAttachments() {
        clearPendingFiles()
    }

    /**
     * Queues what the composer holds: the pending voice recording, else the pending file (circle),
     * else the typed text. Attachments are moved into the outbox first, so clearing them afterwards
     * leaves the queued copy in place.
     */
    fun createOfflineItem(context: Context): OfflineSendItem {
        val queue = appContainer.getOfflineQueue()
        val voice = pendingUpload.value
        val voiceFile = voice?.second
        val file = pendingFile.value
        // A voice recording wins over a file, and a file over text: if both a recording and a file
        // are pending, only the recording is queued and the file stays pending.
        return when {
            voiceFile != null -> queue.enqueueVoiceIm(peerId, moveToOutbox(voiceFile, voiceFile.name).absolutePath, voice.first as? Int ?: 0)
            file != null -> queue.enqueueCircleIm(peerId, moveToOutbox(file, file.name).absolutePath)
            else -> queue.enqueueTextIm(peerId, searchQuery.value.trim())
        }
    }

    /** Sends right away when online; otherwise, or on a retryable failure, leaves [item] to the offline worker (null). */
    suspend fun sendOrQueue(context: Context, item: OfflineSendItem, send: suspend () -> Int): Int? =
        app.group.ui.sendOrQueue(appContainer, context, item, send)

    fun resetPending() {
        // Besides deleting pending files, it also empties the selection.
        clearPendingFiles()
        selectedItems.value = emptyList()
    }

    private fun moveToOutbox(file: File, name: String): File {
        // The nanoTime prefix keeps two picks with the same name apart. If the copy throws, the
        // source is not deleted.
        val target = File(appContainer.appContext.filesDir, "outbox_${System.nanoTime()}_$name")
        file.copyTo(target)
        file.delete()
        return target
    }

    /** Keeps the picked [file] in the outbox (filesDir) as the pending attachment. */
    suspend fun copyToOutbox(file: File) {
        try {
            // The copy runs on the IO dispatcher. A failure is shown as a notice, and isSending is
            // reset on every path.
            pendingFile.value = withContext(Dispatchers.IO) { moveToOutbox(file, file.name) }
        } catch (e: Exception) {
            setNotice(e.message)
        } finally {
            setSending(false)
        }
    }

    suspend fun loadNextPage(): Int {
        // The 0 returned here is what findItemIndex reads as nothing more to load.
        if (isFetching.value || !hasMore.value) return 0
        isFetching.value = true
        var newCount = 0
        // Failures while paging are ignored
        runCatching {
            // The offset is the number of items already held; with 40 held the request asks for
            // page = 40.
            val result = appContainer.getPostStore().loadHistory(peerId, page = messages.value.size)
            val items = result.items.sortedByDescending { it.id }

            if (items.isNotEmpty()) {
                val oldSize = messages.value.size
                val combined = messages.value + items
                // distinctBy keeps the first occurrence, so held entries win over duplicates. With
                // 40 held, 40 fetched and 5 overlapping, the list grows to 75 and newCount is 35.
                messages.value = combined.distinctBy { it.id }
                newCount = messages.value.size - oldSize
                // A full page of 40 means older messages may still exist.
                hasMore.value = items.size >= 40
            } else {
                hasMore.value = false
            }
        }
        // Reset outside runCatching so a failed page also frees the guard.
        isFetching.value = false
        return newCount
    }

    suspend fun findItemIndex(messageId: Int, maxPages: Int): Int {
        // The target is recorded and auto-sending switched off before searching. The result is the
        // index, or -1 when paging runs out.
        selectedMessageId.value = messageId
        isAutoSending.value = false
        // Load older pages until the message shows up
        repeat(maxPages) {
            // Waits for a running page load so the check sees its items and loadNextPage is not
            // refused by the guard. With maxPages 3 it checks and loads up to three times, then
            // checks once more after the loop.
            snapshotFlow { isFetching.value }.first { !it }
            val idx = messages.value.indexOfFirst { it.id == messageId }
            if (idx >= 0) return idx
            if (!hasMore.value) return -1
            val loaded = loadNextPage()
            if (loaded == 0) return -1
        }
        return messages.value.indexOfFirst { it.id == messageId }
    }

    suspend fun loadHistory(firstLoad: Boolean, markAsRead: Boolean, onUpdate: () -> Unit): Boolean {
        try {
            val result = appContainer.getPostStore().loadHistory(peerId, page = 0)
            title.value = result.userName ?: "Чат"
            if (result.peerUserId != 0) {
                peerUserId.value = result.peerUserId
            }
            peers.value = result.peers
            isGroup.value = result.isGroup
            subject.value = result.subject
            isCreator.value = result.isCreator
            val items = result.items.sortedByDescending { it.id }
            // Merges the fresh first page into the current list, matched by id with text as the
            // compared state, then sorts it newest first again.
            messages.value = mergeWindow(
                current = messages.value,
                window = items,
                keyOf = PmItemDto::id,
                stateOf = PmItemDto::text,
                postProcess = { merged -> merged.sortedByDescending { it.id } }
            )

            // Only decide on hasMore while no older pages are loaded
            if (messages.value.size <= items.size) {
                hasMore.value = result.items.size >= 40
            }
            // A failed markRead is ignored, but the conversation still counts as initialized and
            // onUpdate is still called.
            if (markAsRead && !isInitialized.value) {
                runCatching { appContainer.getPostStore().markRead(peerId) }
                isInitialized.value = true
                onUpdate()
            }
            loadError.value = null
            // Returns true only for a first load that ended with messages; any error leaves
            // loadError set and returns false.
            return firstLoad && messages.value.isNotEmpty()
        } catch (exc: ApiException) {
            loadError.value = userMessage(exc)
        } catch (exc: Exception) {
            loadError.value = exc.message
        } finally {
            // Clears both flags on success and on failure.
            isBusy.value = false
            isSending.value = false
        }
        return false
    }

    /** Tells the server that the user types (im_typing), at most every four seconds. */
    private fun sendTyping() {
        val now = System.currentTimeMillis()
        // Calls at 0 s, 2 s and 5 s send notices at 0 s and 5 s only.
        if (now - typingSentAt < 4_000) return
        typingSentAt = now
        viewModelScope.launch { runCatching { appContainer.getPostStore().sendTyping(peerId) } }
    }

    fun search(value: String) {
        // Only non-blank text that differs from the current query counts as typing.
        if (value.isNotBlank() && value != searchQuery.value) sendTyping()
        searchQuery.value = value
        // While jumping to a message the query is stored but not saved as a draft.
        if (jumpTargetId.value != null) return
        // Each keystroke replaces the pending save, so only the latest text is written.
        titleJob?.cancel()
        titleJob = viewModelScope.launch {
            appContainer.mediaCache.value.saveDraft(peerId, value)
        }
    }

    /**
     * Shows the messages of this conversation that match [query] in place of the history; a blank
     * query cancels any running search and brings the history back.
     */
    fun searchInChat(query: String) {
        // Cancelling first keeps a slower earlier search from overwriting a newer result.
        searchJob?.cancel()
        if (query.isNotBlank()) {
            searchJob = viewModelScope.launch {
                runSearch(query)
            }
        } else {
            searchJob = viewModelScope.launch { loadHistory(firstLoad = false, markAsRead = false) { } }
        }
    }

    fun markRead(onRead: () -> Unit) {
        // Set before launching; loadHistory's finally block clears it.
        isBusy.value = true
        viewModelScope.launch {
            runMarkRead(onRead)
        }
    }

    private suspend fun runSearch(query: String) {
        isRefreshing.value = true
        try {
            val result = appContainer.getPostStore().syncHistorySearch(peerId, query)
            // Replaces the list as returned, without sorting. API errors go to lastError through
            // showError; other errors go to errorText.
            messages.value = result.items
        } catch (error: ApiException) {
            showError(error)
        } catch (error: Exception) {
            errorText.value = error.message
        } finally {
            isRefreshing.value = false
        }
    }

    private suspend fun runMarkRead(onRead: () -> Unit) {
        loadHistory(firstLoad = false, markAsRead = true, onUpdate = onRead)
    }

    /**
     * localId must be the queue entry's id; a successful send removes that entry.
     */
    suspend fun sendWithRetry(localId: String, send: suspend () -> Unit) {
        val queue = appContainer.getOfflineQueue()
        val context = appContainer.appContext

        // Without network the queued message is left to the worker
        if (!context.isNetworkConnected()) {
            // Without network nothing is tried: the entry stays queued and the worker is
            // scheduled.
            OfflineSendWorker.enqueue(context)
            sendStatus.value = "Нет сети — отправим позже"
            return
        }

        try {
            send()
            queue.remove(localId)
        } catch (e: Exception) {
            // Classified as attempt 1. Terminal marks the entry failed and shows the error; Retry
            // reschedules it with no delay and wakes the worker.
            when (val outcome = OfflineSendRetryLogic.classify(e, 1)) {
                is SendOutcome.Terminal -> {
                    queue.markTerminal(localId, e.message ?: outcome.reason, 1)
                    val msg = (e as? ApiException)?.let { userMessage(it) } ?: e.message
                    setErrorText(msg)
                }
                is SendOutcome.Retry -> {
                    queue.scheduleRetry(localId, 1, e.message, 0L)
                    OfflineSendWorker.enqueue(appContainer.appContext)
                    sendStatus.value = "Отправляем…"
                }
            }
        }
    }

    /**
     * Sends the composer text: with [jumpTargetId] set it replaces that message's text, otherwise
     * the text goes into the offline queue and is sent at once ([sendWithRetry]; without a
     * connection the worker sends it later). The history is then reloaded and [onSent] called.
     */
    fun send(onSent: () -> Unit) {
        val text = searchQuery.value.trim()
        // Empty text or a send still in progress does nothing.
        if (text.isEmpty() || isPosting.value) return
        // Captured before launching, so a change to jumpTargetId while the coroutine runs cannot
        // switch the branch.
        val editingId = jumpTargetId.value
        isPosting.value = true
        setErrorText(null)
        viewModelScope.launch {
            try {
                if (editingId != null) {
                    // If the edit throws, jumpTargetId and the text are kept so the user can
                    // retry.
                    appContainer.getPostStore().editPm(editingId, text)
                    jumpTargetId.value = null
                    setQueryInternal("")
                } else {
                    val item = appContainer.getOfflineQueue().enqueueTextIm(peerId, text)
                    // The composer and the draft are cleared right after enqueueing, before the
                    // outcome is known, since the text is now held in the queue.
                    setQueryInternal("")
                    clearDraft()
                    sendWithRetry(item.id) { OfflineSendRetry(this@ChatViewModel, text, item, 1).invoke() }
                }
                // Both the edit and the send paths reload the first page before notifying the
                // caller.
                loadHistory(firstLoad = false, markAsRead = false) { }
                onSent()
            } catch (e: ApiException) {
                setErrorText(userMessage(e))
            } catch (e: Exception) {
                setErrorText(e.message)
            } finally {
                isPosting.value = false
            }
        }
    }

    /** Adds the users [ids] to this group conversation; the peer list follows the server's answer. */
    fun addPeers(ids: List<Int>) {
        viewModelScope.launch {
            // On failure the peer list is left unchanged and the error goes to lastError.
            runCatching { appContainer.getPostStore().addPeers(peerId, ids) }
                .onSuccess { result -> peers.value = result.peers }
                .onFailure { showError(it) }
        }
    }

    /** Removes [peer] from this group conversation; the peer list follows the server's answer. */
    fun removePeer(peer: ImPeerDto) {
        viewModelScope.launch {
            runCatching { appContainer.getPostStore().removePeer(peerId, peer.userId) }
                .onSuccess { result -> peers.value = result.peers }
                .onFailure { showError(it) }
        }
    }

    /** Deletes the message [id] and takes it out of the list. */
    fun deleteMessage(id: Int) {
        viewModelScope.launch {
            // The message leaves the list only after the server confirms the delete.
            runCatching { appContainer.getPostStore().deletePm(id) }
                .onSuccess { messages.value = messages.value.filter { it.id != id } }
                .onFailure { showError(it) }
        }
    }

    fun showError(error: Throwable) {
        // Writes lastError, not errorText, and prefers userMessage for API errors.
        lastError.value = if (error is ApiException) userMessage(error) else error.message
    }

    fun setBusy(value: Boolean) {
        isBusy.value = value
    }

    fun setErrorText(value: String?) {
        errorText.value = value
    }

    fun setNotice(value: String?) {
        notice.value = value
    }

    fun setRefreshing(value: Boolean) {
        isRefreshing.value = value
    }

    fun setSending(value: Boolean) {
        isSending.value = value
    }

    fun setEditing(value: Boolean) {
        isEditing.value = value
    }

    fun setQueryInternal(value: String) {
        searchQuery.value = value
    }

    fun isGroup(): Boolean = isGroup.value
    fun isRefreshing(): Boolean = isRefreshing.value
    fun isEditing(): Boolean = isEditing.value
    fun getMessages(): List<PmItemDto> = messages.value
    fun getPeerUserId(): Int = peerUserId.value
    fun getJumpTargetId(): Int? = jumpTargetId.value

    fun isHistoryLoading(): Boolean = historyLoading.value
    /**
     * historyLoading changes only through this setter and is read only by isHistoryLoading.
     */
    fun setHistoryLoading(value: Boolean) {
        historyLoading.value = value
    }

    fun getQuery(): String = searchQuery.value
    fun getPendingUpload(): Pair<Any?, File?>? = pendingUpload.value
    fun getPendingFile(): File? = pendingFile.value
    fun getSelectedItems(): List<PmItemDto> = selectedItems.value
}
