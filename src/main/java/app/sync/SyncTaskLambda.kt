/*
 * Runs one suspend job for each kind on the receiver it was built with. The jobs scroll a holder
 * to an item, save drafts after a pause, collect the offline queue, start a worker, load a
 * profile, clear caches off the calling thread, or call a timing function. Each branch casts
 * receiver to the type its kind needs, so a mismatched receiver and kind throws ClassCastException
 * when invoked.
 */
package app.sync
import app.ui.lambdas.*
import app.ui.*
import app.scroll.*

import android.content.Context
import android.widget.Toast
import androidx.work.CoroutineWorker
import app.comments2.NewPostViewModel
import app.chat.ConvoViewModel
import app.group.ui.CreatePostViewModel
import app.profile.ProfileViewModel
import app.scroll.ScrollPositionHolder
import app.ui.screens.BackgroundTaskLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

// Suspend block whose work is chosen by [kind]; [receiver] is the object it works on.
class SyncTaskLambda(
    val receiver: Any?,
    val kind: Int,
) : suspend (Any?) -> Any? {
    /**
     * Set only by the secondary constructor, which fixes kind at 1; every other kind leaves it at
     * 0.
     */
    var index = 0

    constructor(state: ScrollPositionHolder, index: Int) : this(state as Any?, 1) {
        this.index = index
    }

    override suspend fun invoke(p1: Any?): Any? {
        when (kind) {
            1 -> {
                val p = receiver as ScrollPositionHolder
                p.requestScrollToItem(index, 0)
                return Unit
            }
            3 -> {
                val p = receiver as CreatePostViewModel
                // delay is cancellable, so if this coroutine is cancelled within the 400 ms, no
                // draft is written.
                delay(400L)
                val s = p.storage.draftStore()
                val key = p.storageKey
                val title = p.getTitle()
                val body = p.description.value
                // An empty string is saved when the title is empty and the body is blank. For
                // example, title "" with body "  " saves "", while title "A" with body "" saves A,
                // the separator and nothing after it.
                s.saveDraft(key, if (title.isNotEmpty() || body.trim().isNotEmpty()) "$title\u001e$body" else "")
                return Unit
            }
            4 -> {
                val p = receiver as ConvoViewModel
                val flow = p.appContainer.offlineQueue().items
                // collectLatest cancels the running handler whenever the queue emits a new value,
                // and this call stays suspended while the flow is active.
                flow.collectLatest(BackgroundTaskLambda(p, null, 7) as suspend (Any?) -> Unit)
                return Unit
            }
            5 -> {
                val p = receiver as JobHolder
                coroutineScope(BackgroundTaskLambda(p, null, 13) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
                return Unit
            }
            6 -> {
                val p = receiver as NewPostViewModel
                delay(400L)
                p.saveDraft()
                return Unit
            }
            7 -> {
                val p = receiver as CoroutineWorker
                // startWork runs doWork; any Throwable from it, cancellation included, completes the
                // worker's future exceptionally instead of reaching the caller.
                p.startWork()
                return Unit
            }
            8 -> {
                val p = receiver as ProfileViewModel
                p.loadProfileData()
                return Unit
            }
            9 -> {
                val p = receiver as Context
                // Cache clearing runs on the IO dispatcher, and the toast is shown only after it
                // returns, back in the caller's context.
                withContext(Dispatchers.IO) { clearCaches(p) }
                Toast.makeText(p, "\u041a\u044d\u0448 \u043e\u0447\u0438\u0449\u0435\u043d", Toast.LENGTH_SHORT).show()
                return Unit
            }
            // Kinds 10, 13 and 15 (library lambdas) and 0, 2, 11, 12, 14 and the rest (their classes are
            // not in the app: none is created) are in SyncTaskLambda_lib.kt.
            16 -> {
                // Waits 16 ms, then passes the current System.nanoTime value to the receiver
                // function and returns whatever it returns.
                delay(16L)
                @Suppress("UNCHECKED_CAST")
                val fn = receiver as (Long) -> Any?
                return fn(System.nanoTime())
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
