/*
 * Holds the Compose state for one group topic page: the topic's fields, its like state, and flags
 * for loading, saving, refresh and errors. Comment listing, posting, editing, deleting and offline
 * queueing are handed to a `CommentComposerViewModel` built from lambdas over the repository's
 * stores. `init` sets an optional deep-link scroll target and then launches `loadPost`. `loadPost`
 * fetches the post, the like counts and the first comment page in that order, then asks the pager
 * whether commenting is allowed. Actions like `toggleLike` and `deleteTopic` run in
 * `viewModelScope` and report failures through `reportError` into `error`.
 */
package app.comments2
import pager.*
import androidx.lifecycle.*

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.AppContainer
import com.brirevo.app.data.api.ApiException
import com.brirevo.app.data.api.userMessage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class GroupTopicCommentViewModel(
    val repository: AppContainer,
    val topicId: Int,
    deepLinkCommentId: Int?,
) : ViewModel() {
    val subject = mutableStateOf<String?>(null)
    val body = mutableStateOf<String?>(null)
    val groupIdState = mutableIntStateOf(0)
    val creatorUserId = mutableStateOf<Int?>(null)
    val sticky = mutableStateOf(false)
    val canSticky = mutableStateOf(false)
    val liked = mutableStateOf(false)
    val likeCount = mutableIntStateOf(0)

    val loading = mutableStateOf(true)
    val saving = mutableStateOf(false)
    val loadError = mutableStateOf<String?>(null)
    val error = mutableStateOf<String?>(null)
    val pending = mutableStateOf(false)
    val refreshing = mutableStateOf(false)

    /**
     * The key "comment_group_$topicId" is both the pager's own key and the key the saved draft is
     * read from, so the two strings must stay identical. The draft is restored before
     * `startRefreshJob` runs.
     */
    val pager = CommentComposerViewModel(
        viewModelScope,
        repository,
        CommentRequest(
            "grouptopiccomment",
            "grouptopic",
            topicId,
            { offset: Int -> repository.getUploadStore().listGroupComments(topicId, offset) },
            { text: String, token: String, dedupKey: String? -> repository.getUploadStore().addGroupComment(topicId, text, token, dedupKey) },
            { commentId: Int, text: String -> repository.getUploadStore().editGroupComment(topicId, commentId, text) },
            { commentId: Int -> repository.getUploadStore().deleteGroupComment(topicId, commentId) },
            { text: String -> repository.getOfflineQueue().enqueueGroupPostComment(topicId, text) },
        ),
        "comment_group_$topicId",
    ).also { state ->
        state.editText = repository.getRealtimeStore().getDraft("comment_group_$topicId")
        state.startRefreshJob()
    }

    init {
        // Only a positive id sets a scroll target; null, zero and negative ids are ignored.
        if (deepLinkCommentId != null && deepLinkCommentId > 0) {
            pager.setScrollTarget(deepLinkCommentId)
        }
        // `loading` starts as true, and only the `finally` in `loadPost` clears it.
        viewModelScope.launch { loadPost() }
    }

    override fun onCleared() {
        pager.cancel()
    }

    suspend fun loadPost() {
        try {
            // Clearing the old error first means a retry that succeeds no longer shows the
            // previous failure.
            loadError.value = null
            val post =
                repository.getUploadStore().getGroupPost(topicId)
            subject.value = post.subject
            body.value = post.body
            groupIdState.intValue = post.groupId
            creatorUserId.value = post.creatorUserId
            // Only an explicit true sets these flags; any other value leaves them false.
            sticky.value = post.sticky == true
            canSticky.value = post.canSticky == true
            // A failed like lookup does not stop the post from loading.
            runCatching {
                // `runCatching` catches everything thrown here, so on failure `liked` and
                // `likeCount` keep their previous values.
                repository.getFeedStore().checkLike(topicId, "group_post")
            }.onSuccess { counts ->
                liked.value = counts.liked
                likeCount.intValue = counts.total
            }
            // The pair's halves go to `onPageLoaded` in reverse order, second then first, which
            // matches that method's parameter order.
            val page = repository.getUploadStore().listGroupComments(topicId, 0)
            pager.onPageLoaded(page.second, page.first)
            pager.fetchCanComment()
        } catch (e: ApiException) {
            loadError.value = e.userMessage()
        } catch (e: Exception) {
            loadError.value = e.message
        } finally {
            setLoading(false)
            setSaving(false)
            refreshing.value = false
        }
    }

    /** Reloads the topic and its first comments (pull to refresh, retry). */
    fun refresh() {
        // Set before the launch; `loadPost` resets it in its `finally`.
        refreshing.value = true
        viewModelScope.launch { loadPost() }
    }

    /** Likes or unlikes the topic; the counts follow the server's answer. */
    fun toggleLike() {
        viewModelScope.launch {
            // The state is taken from the server's reply, not flipped locally, so it cannot drift
            // from the real count.
            runCatching { repository.getFeedStore().toggleLike(topicId, "group_post") }
                .onSuccess { result ->
                    liked.value = result.liked
                    likeCount.intValue = result.total
                }
                .onFailure { e -> if (e is CancellationException) throw e; reportError(this@GroupTopicCommentViewModel, e) }
        }
    }

    /** Deletes the topic, then calls [onDeleted]. */
    fun deleteTopic(onDeleted: () -> Unit) {
        viewModelScope.launch {
            // `onDeleted` runs only after a successful delete; on failure the screen stays open
            // and `error` is set.
            runCatching { repository.getUploadStore().deleteGroupPost(topicId) }
                .onSuccess { onDeleted() }
                .onFailure { e -> reportError(this@GroupTopicCommentViewModel, e) }
        }
    }

    fun setLoading(value: Boolean) {
        loading.value = value
    }

    fun setSaving(value: Boolean) {
        saving.value = value
    }

    companion object {
        /**
         * For an `ApiException` this stores its user message; otherwise it stores `e.message`,
         * which can be null and then clears any shown error.
         */
        fun reportError(viewModel: GroupTopicCommentViewModel, e: Throwable) {
            val message = if (e is com.brirevo.app.data.api.ApiException) e.userMessage() else e.message
            viewModel.error.value = message
        }
    }
}
