package app.comments2

import com.brirevo.app.data.api.ApiException
import com.brirevo.app.data.api.userMessage
import app.di.AppContainer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repo.PostDetail
import kotlinx.coroutines.launch
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

class CommentViewModel(
    private val repository: AppContainer,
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

    /**
     * The draft key built here must match the key used in init to load the cached draft, or a
     * restored draft is stored under a different key.
     */
    val commentPager = CommentThreadState(
        scope = viewModelScope,
        repository = repository,
        request = CommentRequest(
            threadPrefix = "blogcomment",
            contentType = "blog",
            postId = postId,
            onScrollTargetConsumed = { ScrollTargetHolder.setTargetCommentId(null) },
            onExceptionMessageChange = { message -> exceptionMessage.value = message },
            onInitialCommentsLoaded = { isLoading.value = false },
            onCommentsReceived = { errorMessage.value = null },
            onError = { error -> handleError(this, error) }
        ),
        initialKey = "comment_post_$postId"
    )

    init {
        val cached = repository.commentDrafts().load("comment_post_$postId")
        commentPager.restoreDraft(cached)
        commentPager.start()
        // Only positive IDs are treated as a scroll target; null, zero and negative values are
        // ignored.
        if (scrollTargetCommentId != null && scrollTargetCommentId > 0) {
            commentPager.setScrollTarget(scrollTargetCommentId)
        }
        viewModelScope.launch {
            loadPostState()
        }
    }

    fun getPost() = postState.value

    fun setLoading(value: Boolean) {
        isLoading.value = value
    }

    fun setSubmitting(value: Boolean) {
        isSubmitting.value = value
    }

    suspend fun loadPostState() {
        val userId = repository.getSession().userStore.currentUser.value?.userId
        try {
            errorMessage.value = null
            val post = repository.blogRepository().getBlogEntry(postId, userId)
            postState.value = post

            // Stays false for the viewer's own post, for a missing or non-positive author ID, and
            // when the friend check throws.
            var friend = false
            if (!post.isOwn) {
                val authorId = post.authorId
                if (authorId != null && authorId > 0) {
                    friend = runCatching {
                        repository.friendRepository().checkFriend(authorId).isFriend
                    }.getOrDefault(false)
                }
            }
            isFriend.value = friend

            // A failed like check leaves liked and likeCount unchanged and does not abort loading
            // the post.
            val likeResult = runCatching { repository.likeRepository().checkLike(postId, "post") }
            likeResult.onSuccess { result ->
                liked.value = result.liked
                likeCount.intValue = result.total
            }

            val resp = repository.blogRepository().getComments(postId, 0)
            // The pair is passed swapped: second before first.
            commentPager.setFirstPage(resp.second, resp.first)
            commentPager.loadScrollTarget()
        } catch (e: ApiException) {
            errorMessage.value = e.userMessage()
        } catch (e: Exception) {
            errorMessage.value = e.message
        } finally {
            isLoading.value = false
            isSubmitting.value = false
        }
    }

    override fun onCleared() {
        commentPager.dispose()
    }

    private companion object {
        fun handleError(vm: CommentViewModel, e: Throwable) {
            // Falls back to the raw exception message, which may be null.
            vm.exceptionMessage.value = if (e is ApiException) e.userMessage() else e.message
        }
    }
}
