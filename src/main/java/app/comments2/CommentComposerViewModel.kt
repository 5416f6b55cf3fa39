/*
 * Holds the Compose state of one comment thread and changes it through coroutines launched on the
 * given scope. UI calls such as submit, toggleLike, startReply, startEdit and setScrollTarget
 * change state at once, then launch private suspend helpers that call request, the repository
 * stores and the offline queue, and write the results back. A new comment shows immediately as a
 * local entry with a negative id. That entry is later given the server id or removed, and
 * refreshComments keeps such entries through mergeComments. Like taps are applied optimistically
 * in likedMap and likesTotalMap, and pendingLikeIds keeps a tap in flight safe from repeat taps
 * and refresh overwrites.
 */
package app.comments2
import items.*

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import app.deeplink.ImgSrcParser
import app.deeplink.buildBodyWithImages
import app.di.AppContainer
import app.ui3.mergeComments
import app.ui3.AppUtils.stripHtml
import app.ui3.toCommentItems
import app.ui3.AppUtils.unescapeHtml
import com.brirevo.app.R
import com.brirevo.app.data.api.ApiException
import com.brirevo.app.data.api.CommentDto
import com.brirevo.app.data.api.UserDto
import com.brirevo.app.data.api.userMessage
import com.brirevo.app.data.offline.OfflineSendRetryLogic
import com.brirevo.app.data.offline.OfflineSendWorker
import com.brirevo.app.data.offline.SendOutcome
import com.brirevo.app.data.offline.isNetworkConnected
import android.net.Uri
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File

/**
 * State of a comment thread: the loaded comments, the composer draft, replies, edits and likes.
 * A content-specific [request] supplies loading and posting. New comments that cannot be sent
 * right away are left in the offline queue and replayed by [OfflineSendWorker].
 */
class CommentComposerViewModel(
    private val scope: CoroutineScope,
    val repository: AppContainer,
    val request: CommentRequest,
    private val draftKey: String,
    private val isOnline: () -> Boolean = { true },
) {

    // Every change replaces the whole list rather than mutating it, so Compose observes a new
    // value; internal so module code can write it.
    internal val _comments = mutableStateOf<List<CommentDto>>(emptyList())
    val comments: List<CommentDto> get() = _comments.value

    // Server-reported total; loadMoreIfNeeded and loadTargetPage compare it with comments.size to
    // decide whether more pages exist, and local adds and removes shift it by one.
    private val _totalCount = mutableIntStateOf(0)
    val totalCount: Int get() = _totalCount.intValue
    // Set in onPageLoaded to the size of the list it receives, which after loadNextPage is the
    // whole accumulated list rather than only the new page.
    internal val _pageCount = mutableIntStateOf(0)
    val pageCount: Int get() = _pageCount.intValue

    private val _editText = mutableStateOf("")
    var editText: String
        get() = _editText.value
        set(v) { _editText.value = v }

    private val _isLoadingMore = mutableStateOf(false)
    var isLoadingMore: Boolean
        get() = _isLoadingMore.value
        set(v) { _isLoadingMore.value = v }

    private val _isPosting = mutableStateOf(false)
    var isPosting: Boolean
        get() = _isPosting.value
        internal set(v) { _isPosting.value = v }

    private val _isFileUploading = mutableStateOf(false)
    var isFileUploading: Boolean
        get() = _isFileUploading.value
        set(v) { _isFileUploading.value = v }

    // Raised by submit when the session user needs a captcha and lowered by submitWithToken;
    // setActive also writes it despite the private setter.
    private val _captchaRequired = mutableStateOf(false)
    var captchaRequired: Boolean
        get() = _captchaRequired.value
        private set(v) { _captchaRequired.value = v }

    private val _canComment = mutableStateOf(false)
    @get:JvmName("canComment")
    var canComment: Boolean
        get() = _canComment.value
        set(v) { _canComment.value = v }

    private val _isToggling = mutableStateOf(false)
    var isToggling: Boolean
        get() = _isToggling.value
        set(v) { _isToggling.value = v }

    // Ids for optimistic comments start at -1 and decrease (-1, -2, ...), so they never collide
    // with the positive ids that replaceLocalComment accepts.
    private var nextLocalId = -1
    // Ids of comments added in this view: negative local ids plus the server ids they became;
    // mergeComments keeps these entries on refresh and pruneLocalIds trims the set.
    private val localCommentIds = mutableSetOf<Int>()
    private var refreshJob: Job? = null
    private var draftSaveJob: Job? = null
    // Epoch milliseconds, set 12 000 ms after each replaceLocalComment.
    private var cooldownUntil: Long = 0L

    // Optimistic like state keyed by comment id; when present it takes precedence over the liked
    // and likesTotal fields of the CommentDto.
    val likedMap = mutableStateMapOf<Int, Boolean>()
    val likesTotalMap = mutableStateMapOf<Int, Int>()

    // Comment ids with a like request in flight; toggleLike ignores further taps on them and a
    // refresh leaves their map entries alone.
    val pendingLikeIds = mutableSetOf<Int>()

    private val _replyTarget = mutableStateOf<CommentReplyTarget?>(null)
    var replyTarget: CommentReplyTarget?
        get() = _replyTarget.value
        private set(v) { _replyTarget.value = v }

    private val _selectedComment = mutableStateOf<CommentDto?>(null)
    var selectedComment: CommentDto?
        get() = _selectedComment.value
        set(v) { _selectedComment.value = v }

    private val _isLoaded = mutableStateOf(false)
    val isLoaded: Boolean get() = _isLoaded.value

    private val _hasNewItems = mutableStateOf(false)
    val hasNewItems: Boolean get() = _hasNewItems.value

    private val _lastError = mutableStateOf<String?>(null)
    val lastError: String? get() = _lastError.value
    // Same MutableState object as lastError, so a write through pendingError changes lastError.
    val pendingError: androidx.compose.runtime.MutableState<String?> get() = _lastError

    private val _scrollTarget = mutableStateOf<Int?>(null)
    val scrollTarget: Int? get() = _scrollTarget.value

    private val _mentionUrls = mutableStateOf<List<String>>(emptyList())
    val mentionUrls: List<String> get() = _mentionUrls.value

    private val _errorText = mutableStateOf<String?>(null)
    val errorText: String? get() = _errorText.value

    private val _statusText = mutableStateOf<String?>(null)
    var statusText: String?
        get() = _statusText.value
        set(v) { _statusText.value = v }

    internal val _fatalError = mutableStateOf<String?>(null)
    val fatalError: String? get() = _fatalError.value

    private val _isEnabled = mutableStateOf(true)
    var isEnabled: Boolean
        get() = _isEnabled.value
        set(v) { _isEnabled.value = v }

    private val _isPostEnabled = mutableStateOf(true)
    val isPostEnabled: Boolean get() = _isPostEnabled.value

    private val _isAutoSaveEnabled = mutableStateOf(true)
    val isAutoSaveEnabled: Boolean get() = _isAutoSaveEnabled.value
    val autoSaveEnabled get() = _isAutoSaveEnabled

    // Lets onPageLoaded raise hasNewItems only for the first non-empty page without a pending
    // scroll target.
    private var hasAutoLoaded = false
    // Comment id waiting to be scrolled to; it stays set until that comment is present in
    // comments.
    private var pendingScrollId: Int? = null

    // One-shot states and small setters that the Java dispatcher [ActionHandler] reaches.
    @JvmField val pendingEvent: androidx.compose.runtime.MutableState<Boolean> = _hasNewItems
    // These JVM fields are the same state objects as scrollTarget and isLoaded (pendingEvent above
    // is hasNewItems), so writes through them change those properties.
    @JvmField val pendingIndex: androidx.compose.runtime.MutableState<Int?> = _scrollTarget
    @JvmField val loadedState: androidx.compose.runtime.MutableState<Boolean> = _isLoaded
    fun setActive(active: Boolean) { captchaRequired = active }
    fun reset() { replyTarget = null }
    fun select(comment: CommentDto?) { selectedComment = comment }
    fun dismiss() { _errorText.value = null }

    // Only the refresh and the debounced draft save are cancellable; like, post, upload and
    // page-load coroutines are not tracked and keep running.
    fun cancel() {
        refreshJob?.cancel()
        draftSaveJob?.cancel()
    }

    // ── Interactions ────────────────────────────────────────────────────────

    private suspend fun toggleLikeRemote(commentId: Int, wasLiked: Boolean, previousTotal: Int) {
        // Both branches make the same call. On success the server's liked flag and total replace
        // the optimistic values in both maps and in the list; on failure the values from before
        // the tap return. Example: an unliked comment with 4 likes shows liked/5 at once, and a
        // failure puts back unliked/4.
        try {
            val result = if (wasLiked) {
                repository.getFeedStore().toggleLike(commentId, request.label)
            } else {
                repository.getFeedStore().toggleLike(commentId, request.label)
            }
            likedMap[commentId] = result.liked
            likesTotalMap[commentId] = result.total
            setItemLike(commentId, result.liked, result.total)
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (_: Exception) {
            likedMap[commentId] = wasLiked
            likesTotalMap[commentId] = previousTotal
            setItemLike(commentId, wasLiked, previousTotal)
        } finally {
            // Runs even on cancellation, so the comment never stays blocked from further taps.
            pendingLikeIds.remove(commentId)
        }
    }

    // Edit flow: on success the list item gets the new body and loadDraft returns the composer to
    // new-comment mode with the saved draft; on failure a non-fatal error shows and the edit text
    // stays.
    private suspend fun editCommentRemote(dto: CommentDto, newBody: String) {
        _isPosting.value = true
        try {
            request.errorContent(dto.commentId, newBody)
            setItemBody(dto.commentId, newBody)
            loadDraft()
        } catch (e: Exception) {
            showError(e, false)
        } finally {
            _isPosting.value = false
        }
    }

    // The list and count change only after the server call returns; any exception is swallowed and
    // the comment stays visible.
    private suspend fun deleteCommentRemote(dto: CommentDto) {
        try {
            request.prefixContent(dto.commentId)
            _comments.value = comments.filterNot { it.commentId == dto.commentId }
            // The count cannot drop below zero even if it was already zero.
            _totalCount.intValue = (_totalCount.intValue - 1).coerceAtLeast(0)
        } catch (_: Exception) {
        }
    }

    /** Captcha-confirmed submit; needs a connection and is not parked in the offline queue. */
    private suspend fun postCommentWithToken(body: String, token: String) {
        // Without a connection this path shows a fatal error before adding any local entry, so
        // nothing appears in the list.
        val appContext = repository.appContext
        if (!appContext.isNetworkConnected()) {
            showError(ApiException("captcha_failed"), true)
            return
        }
        val localId = addLocalComment(body)
        // The draft is cleared only on success; after a failure the local entry is removed but the
        // composer text remains for another attempt.
        runCatching { request.trailingContent(body, token, null) }
            .onSuccess { id ->
                replaceLocalComment(localId, id)
                clearDraft()
            }
            .onFailure { error ->
                removeLocalComment(localId)
                showError(error, true)
            }
    }

    // The returned URL is appended to mentionUrls, which submit embeds with buildBodyWithImages;
    // the uploading flag drops whether the upload succeeded or not.
    private suspend fun uploadAttachmentRemote(file: File) {
        try {
            val url = repository.getMediaUploader().uploadImage(file)
            _mentionUrls.value = _mentionUrls.value + url
        } catch (e: Exception) {
            showError(e, true)
        } finally {
            _isFileUploading.value = false
        }
    }

    private suspend fun persistDraft(value: String) {
        repository.getRealtimeStore().saveDraft(draftKey, value)
    }

    // canComment changes only when the call succeeds; on failure it keeps its old value, and
    // isToggling is always lowered.
    private suspend fun toggleFilterRemote(subscribe: Boolean) {
        try {
            repository.getUploadStore().setCommentSubscribed(request.hint, request.maxLength, subscribe)
            canComment = subscribe
        } catch (_: Exception) {
        } finally {
            isToggling = false
        }
    }

    suspend fun fetchCanComment() {
        try {
            val api = repository.getUploadStore()
            // Only an exact true result enables commenting; null gives false, and a thrown error
            // leaves the previous value.
            canComment = api.isCommentSubscribed(request.maxLength, request.hint) == true
        } catch (_: Throwable) {}
    }

    // ── Public API for UI ───────────────────────────────────────────────────

    fun saveDraft(value: String) {
        // The text updates at once; earlier pending saves are cancelled so only the latest value
        // is written.
        _editText.value = value
        draftSaveJob?.cancel()
        // While an existing comment is being edited the text is not persisted, so edit text never
        // overwrites the saved draft.
        if (_selectedComment.value != null) return
        draftSaveJob = scope.launch { persistDraft(value) }
    }

    // Leaves edit mode first. The name falls back from username to the parsed display name to
    // "user". For the quote, blockquotes are stripped so nested quotes are not repeated, then HTML
    // is unescaped and removed, trimmed and cut to 400 characters.
    fun startReply(comment: CommentDto) {
        _selectedComment.value = null
        val authorName = comment.author?.username
            ?: ImgSrcParser.parseImage(comment.author?.displayname).text.ifBlank { "user" }
        val sourceBody = CommentParser.stripBlockquotes(comment.body)
        val quotedText = stripHtml(unescapeHtml(sourceBody))
            .trim()
            .take(400)
        replyTarget = CommentReplyTarget(comment.commentId, authorName, quotedText)
        _isLoaded.value = true
    }

    // Image tags become spaces; if only images remain the text is empty. Otherwise the unescaped
    // HTML is turned into plain lines, e.g. "<p>Hi</p><p>there</p>" gives "Hi\nthere\n" and trims
    // to "Hi\nthere".
    fun startEdit(comment: CommentDto) {
        _selectedComment.value = comment
        replyTarget = null
        val body = comment.body
        val strippedImageTags = CommentParser.stripBlockquotes(body).replace(CommentParser.imagePattern, " ")
        editText = if (strippedImageTags.isBlank()) "" else {
            unescapeHtml(strippedImageTags)
                .replace(Regex("<br\\s*/?>", RegexOption.IGNORE_CASE), "\n")
                .replace(Regex("</p\\s*>", RegexOption.IGNORE_CASE), "\n")
                .replace(Regex("<p\\b[^>]*>", RegexOption.IGNORE_CASE), "")
                .trim()
        }
        // Images are taken from the full body, blockquotes included, and kept in mentionUrls so
        // submit can append them again to the edited text.
        _mentionUrls.value = CommentParser.imagePattern.findAll(comment.body ?: "")
            .map { it.groupValues[1] }
            .filter { it.isNotBlank() }
            .toList()
        _isLoaded.value = true
    }

    // Optimistic toggle: unliked with 4 likes shows liked with 5; liked with 0 shows unliked with
    // 0 because of the floor at zero.
    fun toggleLike(comment: CommentDto) {
        val commentId = comment.commentId
        // A second tap while the first request runs is ignored, so the rollback values stay
        // correct.
        if (commentId in pendingLikeIds) return
        val wasLiked = likedMap[commentId] ?: comment.liked
        val previousTotal = likesTotalMap[commentId] ?: comment.likesTotal
        likedMap[commentId] = !wasLiked
        likesTotalMap[commentId] = (previousTotal + if (wasLiked) -1 else 1).coerceAtLeast(0)
        pendingLikeIds.add(commentId)
        scope.launch { toggleLikeRemote(commentId, wasLiked, previousTotal) }
    }

    fun deleteComment(comment: CommentDto) {
        scope.launch { deleteCommentRemote(comment) }
    }

    // Clears an earlier fatal error so a stale upload failure is not shown during the new upload.
    fun uploadAttachment(file: File) {
        isFileUploading = true
        _fatalError.value = null
        scope.launch { uploadAttachmentRemote(file) }
    }

    /** Attaches the picked image [uri]: copied into the cache, then uploaded like [uploadAttachment]. */
    fun selectMention(uri: String) {
        isFileUploading = true
        _fatalError.value = null
        scope.launch {
            val file = runCatching { copyPickedImage(repository.appContext, Uri.parse(uri)) }
            file.onSuccess { picked ->
                uploadAttachmentRemote(picked)
                picked.delete()
            }.onFailure { error ->
                showError(error, true)
                isFileUploading = false
            }
        }
    }

    /** The composer's text changed: [saveDraft]. */
    fun onDraftChange(text: String) = saveDraft(text)

    /** Puts [text] into the composer and sends it. */
    fun submitText(text: String) {
        // saveDraft sets editText, which submit reads; the text is persisted too unless an edit is
        // in progress.
        saveDraft(text)
        submit()
    }

    /** Attaches an image file: [uploadAttachment]. */
    fun attachFile(file: File) = uploadAttachment(file)

    /** Appends [text] (a mention, a smiley) to the composer's text. */
    fun onTextAction(text: String) = saveDraft(editText + text)

    /** Scrolls to the loaded comment at [index]. */
    fun selectIndex(index: Int) = setScrollTarget(comments.getOrNull(index)?.commentId)

    /** Scrolls to [comment]. */
    fun setScrollTarget(comment: CommentDto) = setScrollTarget(comment.commentId)

    fun removeMention(url: String) {
        _mentionUrls.value = _mentionUrls.value.filterNot { it == url }
    }

    // Also leaves reply mode and drops attachments; the pending save is cancelled first so a late
    // save cannot recreate the deleted draft.
    fun clearDraft() {
        editText = ""
        replyTarget = null
        _mentionUrls.value = emptyList()
        draftSaveJob?.cancel()
        repository.getRealtimeStore().deleteDraft(draftKey)
    }

    // ApiException messages go through userMessage and others use their raw message, which may be
    // null and so clear the field. Fatal errors go to fatalError, others to errorText.
    fun showError(e: Throwable, isFatal: Boolean) {
        val message = when (e) {
            is ApiException -> userMessage(e)
            else -> e.message
        }
        if (isFatal) {
            _fatalError.value = message
        } else {
            _errorText.value = message
        }
    }

    // Null and non-positive ids are ignored, so local entries cannot be targets. If the comment is
    // not loaded yet, the next page is requested and onPageLoaded keeps chaining until it appears
    // or all comments are loaded.
    fun setScrollTarget(commentId: Int?) {
        if (commentId != null && commentId > 0) {
            pendingScrollId = commentId
            scrollToPendingTarget()
            if (_scrollTarget.value == null) {
                loadTargetPage(commentId)
            }
        }
    }

    // Two paths: with a selected comment it sends an edit, otherwise a new comment or reply.
    fun submit() {
        if (isPosting) return
        val selected = _selectedComment.value
        if (selected != null) {
            val dto = selected
            val sourceBody = dto.body
            val rawInput = editText
            // If the edited comment quoted another, the quote and mentioned user are rebuilt
            // through buildReplyText so the edit keeps its quote block; otherwise the trimmed
            // input is used.
            val quotedText = CommentParser.extractQuotedText(sourceBody)
            val originalText = if (quotedText == null) {
                rawInput.trim()
            } else {
                val mentionedUser = CommentParser.extractMention(sourceBody) ?: "user"
                buildReplyText(
                    rawInput,
                    CommentReplyTarget(
                        commentId = 0,
                        username = mentionedUser,
                        quote = quotedText,
                    )
                )
            }
            // Attachments from mentionUrls are appended; an empty result is not sent.
            val body = buildBodyWithImages(originalText, _mentionUrls.value)
            if (body.isBlank() || isPosting) return
            scope.launch { editCommentRemote(dto, body) }
            return
        }

        val originalText = buildReplyText(editText, replyTarget)
        val body = buildBodyWithImages(originalText, _mentionUrls.value)
        if (body.isBlank()) return
        // If the user needs a captcha, the send stops here and only the flag is raised;
        // submitWithToken later rebuilds the body from the current editText and reply target.
        val user = repository.getSession().userState.value
        if (user?.needsCommentCaptcha == true) {
            captchaRequired = true
            return
        }
        if (isPosting) return
        scope.launch {
            isPosting = true
            try {
                // The empty token means no captcha was solved for this send.
                submitNewComment(body, "")
            } finally {
                isPosting = false
            }
        }
    }

    // This path goes through postCommentWithToken, so it needs a connection and is never put in
    // the offline queue.
    fun submitWithToken(token: String) {
        captchaRequired = false
        val originalText = buildReplyText(editText, replyTarget)
        val body = buildBodyWithImages(originalText, _mentionUrls.value)
        if (body.isBlank() || isPosting) return
        if (isPosting) return
        scope.launch {
            isPosting = true
            try {
                postCommentWithToken(body, token)
            } finally {
                isPosting = false
            }
        }
    }

    fun toggleFilter() {
        // The new value is computed before launching, and isToggling blocks further toggles until
        // toggleFilterRemote finishes.
        if (isToggling) return
        isToggling = true
        val newValue = !canComment
        scope.launch { toggleFilterRemote(newValue) }
    }

    fun startRefreshJob() {
        // Cancels the previous refresh so that only the latest one writes into the list.
        refreshJob?.cancel()
        refreshJob = scope.launch { refreshComments() }
    }

    fun loadMoreIfNeeded() {
        // Needs no load in progress, isOnline true (the default always is) and fewer loaded
        // comments than the total.
        if (!isLoadingMore && isOnline() && comments.size < _totalCount.intValue) {
            scope.launch { loadNextPage() }
        }
    }

    fun loadTargetPage(targetId: Int) {
        // Same condition as loadMoreIfNeeded but without the isOnline check; it always asks for
        // the next page after the loaded ones.
        if (!isLoadingMore && comments.size < _totalCount.intValue) {
            scope.launch { loadNextPage() }
        }
    }

    /** Replaces the list with a loaded [page]; keeps loading while a scroll target is still missing. */
    fun onPageLoaded(total: Int, page: List<CommentDto>) {
        // page is the whole list, and like state is overwritten even for pending ids. Example:
        // total 50, target in the 35th comment: 20 loaded, then 40 contains it and scrolling
        // starts; if it never appears, chaining stops once comments.size reaches the total.
        _comments.value = toCommentItems(page)
        setTotalCount(total)
        _pageCount.intValue = page.size
        mergeLikeState(page, overwritePending = true)
        scrollToPendingTarget()
        val targetId = pendingScrollId
        if (targetId != null) {
            loadTargetPage(targetId)
            return
        }
        // New-items notice is raised once, for the first non-empty load without a scroll target
        // pending.
        if (!hasAutoLoaded && comments.isNotEmpty()) {
            _hasNewItems.value = true
            hasAutoLoaded = true
        }
    }

    fun loadDraft() {
        // Leaves edit mode, reads the stored draft synchronously and drops attachments.
        _selectedComment.value = null
        editText = repository.getRealtimeStore().getDraft(draftKey)
        _mentionUrls.value = emptyList()
    }

    fun scrollToPendingTarget() {
        // Does nothing until the target comment is in the list, so it can be called after every
        // load or refresh.
        val targetId = pendingScrollId ?: return
        if (comments.isEmpty()) return
        if (comments.none { it.commentId == targetId }) return
        _scrollTarget.value = targetId
        pendingScrollId = null
        scope.launch {
            // The target is cleared after two seconds unless another target replaced it meanwhile.
            scrollToItem(targetId)
        }
    }

    /** Keeps the scroll target set long enough for the list to react, then clears it. */
    private suspend fun scrollToItem(commentId: Int) {
        delay(2_000)
        if (_scrollTarget.value == commentId) _scrollTarget.value = null
    }

    // Example: fetched ids 100..120 and local ids {-1, 105, 130}: 105 was fetched, -1 and 130 lie
    // outside 100..120, so all three are removed.
    private fun pruneLocalIds(fetched: List<CommentDto>) {
        if (localCommentIds.isEmpty() || fetched.isEmpty()) return
        val fetchedIds = fetched.map { it.commentId }.toSet()
        val minId = fetched.minOf { it.commentId }
        val maxId = fetched.maxOf { it.commentId }
        localCommentIds.removeAll { it in fetchedIds || it !in minId..maxId }
    }

    // The date is in seconds. With no session user the entry has author id 0 and no author.
    private fun addLocalComment(body: String): Int {
        val user = repository.getSession().userState.value
        val localId = nextLocalId--
        localCommentIds.add(localId)
        val newItem = CommentDto(
            commentId = localId,
            authorUserId = user?.userId ?: 0,
            body = body,
            date = System.currentTimeMillis() / 1000,
            author = user?.let {
                UserDto(userId = it.userId, username = it.username, displayname = it.displayname, photo = it.photo)
            },
        )
        // Appended at the end, the total is raised by one and hasNewItems signals the list.
        _comments.value = comments + newItem
        _totalCount.intValue += 1
        _hasNewItems.value = true
        return localId
    }

    /**
     * Posts a new comment. Without a connection the comment stays in the offline queue and the send
     * worker is scheduled; a failed send is either marked terminal or rescheduled for retry.
     */
    private suspend fun submitNewComment(body: String, token: String) {
        val item = request.validator(body)
        val localId = addLocalComment(body)
        clearDraft()
        val appContext = repository.appContext
        if (!appContext.isNetworkConnected()) {
            OfflineSendWorker.enqueue(appContext)
            _statusText.value = appContext.getString(R.string.offline_queued)
            return
        }
        // On success the queue entry is removed by item.id. On failure the local entry goes and
        // the error is classified as attempt 1: terminal errors are marked and shown as fatal,
        // others are rescheduled with no delay and the worker is enqueued.
        runCatching { request.trailingContent(body, token, item.dedupKey) }
            .onSuccess { id ->
                repository.getOfflineQueue().remove(item.id)
                replaceLocalComment(localId, id)
            }
            .onFailure { error ->
                removeLocalComment(localId)
                val queue = repository.getOfflineQueue()
                when (val outcome = OfflineSendRetryLogic.classify(error, 1)) {
                    is SendOutcome.Terminal -> {
                        queue.markTerminal(item.id, error.message ?: outcome.reason, 1)
                        showError(error, true)
                    }
                    is SendOutcome.Retry -> {
                        queue.scheduleRetry(item.id, 1, error.message, 0L)
                        OfflineSendWorker.enqueue(appContext)
                        _statusText.value = appContext.getString(R.string.offline_queued)
                    }
                }
            }
    }

    // On a positive id both the local and server id stay tracked so mergeComments keeps the entry
    // until pruneLocalIds sees it fetched. Otherwise the entry is removed and the first page
    // reloaded.
    suspend fun replaceLocalComment(localId: Int, returnedId: Int?) {
        if (returnedId != null && returnedId > 0) {
            localCommentIds.remove(localId)
            localCommentIds.add(returnedId)
            _comments.value = comments.map {
                if (it.commentId == localId) it.copy(commentId = returnedId) else it
            }
        } else {
            removeLocalComment(localId)
            refreshComments()
        }
        cooldownUntil = System.currentTimeMillis() + 12_000
    }

    // Undoes addLocalComment: the id, the list entry and one count are removed, with the count
    // floored at zero.
    private fun removeLocalComment(localId: Int) {
        localCommentIds.remove(localId)
        _comments.value = comments.filter { it.commentId != localId }
        _totalCount.intValue = (_totalCount.intValue - 1).coerceAtLeast(0)
    }

    private fun setItemBody(commentId: Int, newBody: String?) {
        _comments.value = comments.map {
            if (it.commentId == commentId) it.copy(body = newBody) else it
        }
    }

    private fun setItemLike(commentId: Int, liked: Boolean, likesTotal: Int) {
        _comments.value = comments.map {
            if (it.commentId == commentId) it.copy(liked = liked, likesTotal = likesTotal) else it
        }
    }

    // The offset is the number already loaded; a failure yields null and leaves the list
    // unchanged.
    private suspend fun loadNextPage() {
        isLoadingMore = true
        val page = try {
            request.leadingContent(comments.size)
        } catch (_: Exception) {
            null
        } finally {
            isLoadingMore = false
        }
        // Handed on once the flag is down, so that [onPageLoaded] can chain the next page.
        if (page != null) onPageLoaded(page.second, comments + page.first)
    }

    // Reloads only the first page. An empty page with total 0 clears everything, local entries
    // included. Otherwise likes with requests in flight are kept and local entries survive the
    // merge. Errors are swallowed.
    suspend fun refreshComments() {
        try {
            val (items, total) = request.leadingContent(0)
            if (items.isEmpty() && total == 0) {
                _comments.value = emptyList()
                setTotalCount(0)
                _pageCount.intValue = 0
                return
            }
            mergeLikeState(items, overwritePending = false)
            _comments.value = mergeComments(comments, items, localCommentIds)
            pruneLocalIds(items)
            setTotalCount(total)
            scrollToPendingTarget()
        } catch (_: Throwable) {}
    }

    fun setTotalCount(count: Int) {
        _totalCount.intValue = count
    }

    // With overwritePending false, ids in pendingLikeIds keep their optimistic values so an
    // in-flight tap is not undone by stale server data.
    fun mergeLikeState(items: List<CommentDto>, overwritePending: Boolean) {
        items.forEach { item ->
            if (overwritePending || item.commentId !in pendingLikeIds) {
                likedMap[item.commentId] = item.liked
                likesTotalMap[item.commentId] = item.likesTotal
            }
        }
    }

    /** The senders in compiled static form, as the Java continuations (DeleteContinuation, SendContinuation) re-enter them. */
    companion object {
        /**
         * Both delegate to the private suspend senders with the given view model; sendOfflineItem
         * goes through submitNewComment and its offline-queue handling.
         */
        @JvmStatic suspend fun sendWithCaptcha(vm: CommentComposerViewModel, body: String, token: String) = vm.postCommentWithToken(body, token)
        @JvmStatic suspend fun sendOfflineItem(vm: CommentComposerViewModel, body: String, token: String) = vm.submitNewComment(body, token)
    }
}
