/*
 * Runs one screen effect per instance, chosen by kind, as a suspend body for a coroutine scope.
 * The two untyped fields are cast differently for each kind, so a wrong pairing fails with
 * ClassCastException when the effect starts.
 */
package androidx.lifecycle
import androidx.compose.foundation.*

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.snapshotFlow
import app.gift.GiftShopViewModel
import app.gift.ShopActionDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlin.coroutines.Continuation

/**
 * Effect bodies of the app's screens, launched as `suspend CoroutineScope.() -> Unit`; [kind]
 * picks the body and fixes the types of [first] and [second]. Kind 2: the gift catalogue's paging
 * (first = the grid state, second = the view model): once the end of the grid comes into view and
 * more gifts remain, the next page is loaded. Kind 12: the voice recorder's timer.
 */
class j0_2(
    private val first: Any?,
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    /** The one-value shape, `j0_2(viewModel, null, kind)`: kinds 22 and 23 below. */
    constructor(first: Any?, completion: Continuation<*>?, kind: Int) : this(first, null, completion, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // snapshotFlow reruns ShopActionDispatcher whenever state it reads changes.
            // distinctUntilChanged and filter turn each change to true into one loadCatalog call,
            // so staying at the end reloads again only after the flag goes false and back to true.
            2 -> {
                val listState = first as LazyGridState
                val viewModel = second as GiftShopViewModel
                snapshotFlow { ShopActionDispatcher(listState, 0, viewModel).invoke() as Boolean }
                    .distinctUntilChanged()
                    .filter { it }
                    .collect { viewModel.loadCatalog() }
            }
            // Kind 12: the recorder panel's timer (first = recording, second = the seconds shown):
            // from 0, one more each second while recording; the effect ends when recording does.
            12 -> if ((first as androidx.compose.runtime.State<*>).value == true) {
                // The counter restarts at 0 each time the effect runs with recording true. If
                // recording is false when it starts, nothing runs and the shown value stays as it
                // was.
                val seconds = second as androidx.compose.runtime.MutableIntState
                seconds.intValue = 0
                while (true) {
                    // The loop has no exit of its own and stops only when the coroutine is
                    // cancelled; after three seconds the counter shows 3.
                    kotlinx.coroutines.delay(1000)
                    seconds.intValue += 1
                }
            }
            // Kinds 22 and 23: a plain reload of a group topic / a blog post, which sets no busy flag.
            22 -> (first as app.comments2.GroupTopicCommentViewModel).loadPost()
            23 -> (first as app.comments2.CommentViewModel).loadPostState()
            else -> throw IllegalArgumentException("j0_2: no body for kind $kind")
        }
    }
}
