/*
 * Aliases and extension functions over LazyListState and LazyListScope. The scroll helpers forward
 * to LazyListState's scroll and scrollToItem. a0_2 builds the scroll block that snaps to an item
 * with a forced remeasure. i_2.Y and i_2.X add list items whose content is adapted through the
 * app.ui3 slot functions. f0_2.a remembers a list state through runComposable with a given
 * Composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_PROPERTY_TYPE")

package b0
import androidx.compose.foundation.*

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui3.runComposable
import kotlin.coroutines.Continuation

// Renamed names of androidx.compose.foundation.lazy (see /work/shared/names.tsv).

/** LazyListState. */
typealias c0_2 = LazyListState
/**
 * scroll runs block under the list's mutation lock at the given priority. A new scroll cancels a
 * running one whose priority is lower or equal.
 */
suspend fun c0_2.d(priority: MutatePriority, block: suspend ScrollScope.() -> Unit) = scroll(priority, block)
/** scrollToItem(index) with the default offset. */
suspend fun LazyListState.Companion.f(state: LazyListState, index: Int) = state.scrollToItem(index)

/** The block of LazyListState.scrollToItem: snaps to the item within a scroll. */
fun a0_2(state: LazyListState, index: Int, scrollOffset: Int, completion: Continuation<*>?): suspend ScrollScope.() -> Unit =
    { state.snapToItemIndexInternal(index, scrollOffset, forceRemeasure = true) }

typealias c_2 = LazyItemScope

/** LazyListScope. */
typealias i_2 = LazyListScope
/** items(count, key, contentType, itemContent); the content in compiled form. */
fun i_2.Y(
    count: Int,
    key: ((Int) -> Any)?,
    contentType: (Int) -> Any?,
    itemContent: Function4<LazyItemScope, Int, Composer, Int, Any?>
) = items(count, key, contentType, app.ui3.indexedSlot<LazyItemScope>(itemContent))

/** item(content = content) (LazyListScope.item$default); the content in compiled form. */
fun i_2.X(content: Any) = item(content = app.ui3.receiverSlot<LazyItemScope>(content))

/** LazyListStateKt. */
object f0_2 {
    @JvmStatic fun a(composer: Composer): LazyListState = runComposable(composer, 0) { rememberLazyListState() }
}
