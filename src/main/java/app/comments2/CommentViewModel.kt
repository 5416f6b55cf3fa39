/*
 * Holds the state of a blog post's detail screen as Compose state: the post, its like status and
 * count, friendship with the author, loading flags and error text. A CommentComposerViewModel
 * handles comment paging and posting through lambdas that call the blog repository and the offline
 * queue for this post's ID. Construction restores the saved draft, starts the pager's refresh job,
 * sets an optional scroll target and launches loadPostState. loadPostState fills the state and
 * hands the first comment page to the pager. Load failures go to errorMessage, and failures of
 * like, delete or pin actions go to exceptionMessage.
 */
package app.comments2
import androidx.lifecycle.*

import com.brirevo.app.data.api.ApiException
import com.brirevo.app.data.api.userMessage
import app.di.AppContainer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repo.PostDetail
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

class CommentViewModel(
    val repository: AppContainer,
    val postId: Int,
    scrollTargetCommentId: Int?
) : ViewModel() {

    val postState = mutableStateOf<PostDetail?>(null)
    val liked = mutableStateOf(false)
    val likeCount = mutableIntStateOf(0)
    val isLoading = mutableStateOf(true)
    val isSubmitting = mutableStateOf(false)
    val errorMessage = mutableStateOf<String?>(null)
    val exceptionMessage = mutableStateOf<String?>(null)
    val isFriend = mutableStateOf(false)
    /** Set once the post is deleted. */
    val isDeleted = mutableStateOf(false)

    /**
     * Declared before init because Kotlin runs property initializers and init blocks in source
     * order, and init uses the pager.
     */
    val commentPager = CommentComposerViewModel(
        scope = viewModelScope,
        repository = repository,
        request = CommentRequest(
            "blogcomment",
            "blog",
            postId,
            { offset -> repository.blogRepository().listComments(postId, offset) },
            { body, token, dedupKey -> repository.blogRepository().addComment(postId, body, token, dedupKey) },
            { commentId, body -> repository.blogRepository().editComment(postId, commentId, body) },
            { commentId -> repository.blogRepository().deleteComment(postId, commentId) },
            { body -> repository.getOfflineQueue().enqueuePostComment(postId, body) },
        ),
        draftKey = "comment_post_$postId"
    )

    init {
        // Uses the same key string as draftKey above, so the restored draft is the one the pager
        // saves.
        val cached = repository.commentDrafts().getDraft("comment_post_$postId")
        commentPager.editText = cached
        commentPager.startRefreshJob()
        // Only positive IDs count as scroll targets. Null, zero or negative IDs leave no target
        // set.
        if (scrollTargetCommentId != null && scrollTargetCommentId > 0) {
            commentPager.setScrollTarget(scrollTargetCommentId)
        }
        viewModelScope.launch {
            loadPostState()
        }
    }

    val post: PostDetail? get() = postState.value

    fun currentPost(): PostDetail? = postState.value

    fun setLoading(value: Boolean) {
        isLoading.value = value
    }

    fun setSubmitting(value: Boolean) {
        isSubmitting.value = value
    }

    /** Reloads the post and its first comments: page 0 as a pull-to-refresh, any other as a retry. */
    fun requestPage(page: Int) {
        if (page == 0) isSubmitting.value = true else isLoading.value = true
        viewModelScope.launch { loadPostState() }
    }

    suspend fun loadPostState() {
        val userId = repository.getCurrentUserId()
        try {
            errorMessage.value = null
            val post = repository.blogRepository().getBlogEntry(postId, userId)
            postState.value = post

            var friend = false
            if (!post.isOwn) {
                val authorId = post.authorId
                if (authorId != null && authorId > 0) {
                    // A failed friend check counts as not a friend instead of failing the load.
                    // Own posts and missing or non-positive author IDs skip the call and stay
                    // false.
                    friend = runCatching {
                        repository.friendRepository().checkFriend(authorId).isFriend
                    }.getOrDefault(false)
                }
            }
            isFriend.value = friend

            // If the like check fails, liked and likeCount keep their previous values and the load
            // continues.
            val likeResult = runCatching { repository.likeRepository().checkLike(postId, "post") }
            likeResult.onSuccess { result ->
                liked.value = result.liked
                likeCount.intValue = result.total
            }

            // Unlike the two checks above, a failure here reaches the catch blocks and sets
            // errorMessage, while postState keeps the post already loaded.
            val resp = repository.blogRepository().listComments(postId, 0)
            commentPager.onPageLoaded(resp.second, resp.first)
            commentPager.fetchCanComment()
        } catch (e: ApiException) {
            errorMessage.value = e.userMessage()
        } catch (e: Exception) {
            errorMessage.value = e.message
        } finally {
            // Both flags are cleared on success or failure, so whichever indicator requestPage
            // turned on is always turned off.
            isLoading.value = false
            isSubmitting.value = false
        }
    }

    /** Likes or unlikes the post; the counts follow the server's answer. */
    fun toggleLike() {
        viewModelScope.launch {
            // A CancellationException is rethrown so that a cancelled viewModelScope ends the
            // coroutine instead of showing an error message.
            runCatching { repository.likeRepository().toggleLike(postId, "post") }
                .onSuccess { result ->
                    liked.value = result.liked
                    likeCount.intValue = result.total
                }
                .onFailure { error -> if (error is CancellationException) throw error; handleException(error) }
        }
    }

    /** Deletes the post, then calls [onDeleted]. */
    fun deletePost(onDeleted: () -> Unit) {
        viewModelScope.launch {
            runCatching { repository.blogRepository().deleteBlogEntry(postId) }
                .onSuccess { onDeleted() }
                .onFailure { error -> handleException(error) }
        }
    }

    /** Pins or unpins the post; the post follows the server's answer. */
    suspend fun updatePinned(fixed: Boolean) = coroutineScope { setBlogFixed(this@CommentViewModel, fixed) }

    /**
     * Uses the API's user-facing message for ApiException and the raw message for anything else.
     */
    fun handleException(e: Throwable) = handleError(this, e)

    override fun onCleared() {
        // The pager runs on viewModelScope, which ViewModel cancels when the view model is
        // cleared; this call also lets the pager stop its own work.
        commentPager.cancel()
    }

    private companion object {
        fun handleError(vm: CommentViewModel, e: Throwable) {
            vm.exceptionMessage.value = if (e is ApiException) e.userMessage() else e.message
        }
    }
}
