/*
 * Fills a lazy list scope with one entry per element of items, then adds the footer item when
 * showFooter is set. Key, item and content factories are each built over the same list, and the
 * per-item content calls the content lambda given to the constructor.
 */
package app.group.ui
import e1.*
import app.ui.*
import items.*
import androidx.compose.foundation.*
import a0.*
import b0.*

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.ui.screens.IndexedListLambda
import app.ui.screens.ItemContentLambda
import app.ui.screens.MultiLambda
import app.ui3.runComposable

class LazyListContent(
    val items: List<*>,
    val showFooter: Boolean,
    val content: (Any?) -> Any?
) : (Any?) -> Any? {

    /**
     * The scope must be a b0.i_2. The item count is the list size at call time, so an empty list
     * adds no entries, though the footer can still be added.
     */
    override fun invoke(containerScope: Any?): Any? {
        val scope = containerScope as b0.i_2
        val keyFactory = MultiLambda(7)
        val items = this.items
        val size = items.size
        val itemFactory = a0.h1_2(keyFactory, 10, items)
        val indexedFactory = IndexedListLambda(items, 7)
        // content receives each element, so it must accept every type that occurs in items.
        @Suppress("UNCHECKED_CAST")
        val contentFactory = ItemContentLambda(items as List<Any>, content as (Any) -> Unit, 2)
        scope.Y(size, itemFactory, indexedFactory, e1.a_2(-632812321, ItemContent(contentFactory), true))
        // The footer follows the items and is added once per call, only when showFooter is true.
        if (showFooter) {
            scope.X(GroupListSingletons.footerItem)
        }
        return Unit
    }
}

/** [ItemContentLambda] as the compiled-form item content (scope, index, composer, changed) of a lazy list. */
private class ItemContent(private val content: ItemContentLambda<Any>) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) =
        runComposable(composer, changed) { content(scope, index) }
}
