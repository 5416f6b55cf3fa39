/*
 * Hosts a pinnable lazy-layout item for Java callers, and opts in to the experimental foundation
 * API once for the whole file.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package items
import androidx.compose.foundation.*

import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui3.runComposable

/**
 * LazyLayoutPinnableItemKt.LazyLayoutPinnableItem; the pinned-item list (an experimental type,
 * taken untyped so callers need no opt-in) and a compiled composable content.
 */
object ItemHost {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun item(key: Any?, index: Int, pinnedItemList: Any, content: Any, composer: Composer, changed: Int) =
        runComposable(composer, changed) {
            // The unchecked casts are checked only at run time, so a pinnedItemList that is not a
            // LazyLayoutPinnedItemList throws ClassCastException at this point.
            LazyLayoutPinnableItem(key, index, pinnedItemList as LazyLayoutPinnedItemList, content as @Composable () -> Unit)
        }
}
