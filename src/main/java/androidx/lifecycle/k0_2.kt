/*
 * Runs one of three view-model tasks as a coroutine body, picked by kind: joining a group,
 * deleting the shown post, or publishing a new post. The constructors only store captured values
 * in untyped slots, and each body casts them back, so callers must fill the slots in the order
 * that body reads them. Publishing builds a queue item, sends it, resets the draft fields and
 * reports through one of two callbacks, and the posting flag is cleared on every path.
 */
package androidx.lifecycle

import android.content.Context
import app.comments2.CommentViewModel
import app.comments2.CreatedPost
import app.comments2.NewPostViewModel
import app.comments2.QueuedPost
import app.group.ui.GroupViewModel
import com.brirevo.app.data.api.ApiException
import com.brirevo.app.data.api.userMessage
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Several suspend bodies share this class (launched in a view model's scope); [kind] selects the one that runs. */
class k0_2 : suspend (CoroutineScope) -> Unit {

    /**
     * Fixed at construction; invoke throws IllegalArgumentException for any value other than 2, 12
     * or 13.
     */
    val kind: Int

    // slots reused from different lambdas
    var first: Any? = null
    /**
     * Holds a callback when joining or deleting, and a Context when publishing.
     */
    var second: Any? = null
    /**
     * Only publishing reads third and fourth, as its result and error callbacks.
     */
    var third: Any? = null
    var fourth: Any? = null

    /** Compiled-form callers pass the lambda's completion before [kind]; it is unused. */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Leaves third and fourth null, so it suits kinds 2 and 12; kind 13 casts both of them to
     * non-null function types.
     */
    constructor(first: Any?, second: Any?, completion: Continuation<*>?, kind: Int) :
        this(first, second, null, null, completion, kind)

    /**
     * The scope argument is not read; every body works only from the slots.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> joinGroup()
            // Deletes the post shown by a CommentViewModel, then runs the caller's onDone.
            12 -> (first as CommentViewModel).deletePost(second as () -> Unit)
            13 -> publishPost()
            else -> throw IllegalArgumentException("k0_2: no body for kind $kind")
        }
    }

    /**
     * Joins the community of the group page's view model; [second] runs when the request waits for
     * approval (the group page's join button).
     */
    private suspend fun joinGroup() {
        @Suppress("UNCHECKED_CAST")
        BlogRepoHolder().joinGroup(first as GroupViewModel, second as () -> Unit)
    }

    /**
     * Publishes the new blog post (the guard and the posting flag are set by the caller): the post
     * goes into the offline queue first and is sent at once when online. The result handler gets
     * [CreatedPost] with the new id, or [QueuedPost] while it waits in the queue; a failure is shown
     * on the view model and handed to the error handler, and the draft is kept.
     */
    private suspend fun publishPost(): Any? {
        val viewModel = first as NewPostViewModel
        val context = second as Context
        val onResult = third as (Any?) -> Any?
        val onError = fourth as (Any?) -> Any?
        try {
            val item = viewModel.buildOfflineItem(context)
            val postId = viewModel.sendWithRetry(context, item) { viewModel.uploadAndPost(item) }
            // These resets run only when sendWithRetry returns without throwing.
            viewModel.container.getRealtimeStore().deleteDraft(viewModel.draftKey)
            viewModel.draftTitle.value = ""
            viewModel.draftBody.value = ""
            viewModel.tags.value = emptyList()
            viewModel.clearAttachments()
            // A returned id p is reported as CreatedPost(p); null means the item is still waiting
            // in the queue.
            onResult(if (postId != null) CreatedPost(postId) else QueuedPost)
        } catch (e: Exception) {
            // Any exception other than ApiException shows its own message, which may be null.
            viewModel.setError((e as? ApiException)?.userMessage() ?: e.message)
            onError(e)
        } finally {
            // Runs after success and failure alike, so the flag the caller set is always cleared.
            viewModel.setPosting(false)
        }
        return Unit
    }
}
