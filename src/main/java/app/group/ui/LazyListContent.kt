package app.group.ui

import app.ui.screens.IndexedListLambda
import app.ui.screens.ItemContentLambda
import app.ui.screens.MultiLambda

class LazyListContent(
    val items: List<*>,
    val showFooter: Boolean,
    val content: (Any?) -> Any?
) : (Any?) -> Any? {

    override fun invoke(containerScope: Any?): Any? {
        val scope = containerScope as b0.i_2
        val keyFactory = MultiLambda(7)
        val items = this.items
        val size = items.size
        val itemFactory = a0.h1_2(keyFactory, 10, items)
        val indexedFactory = IndexedListLambda(items, 7)
        val contentFactory = ItemContentLambda(items, content, 2)
        // One lazy item per list entry, keyed and typed by the factories built above.
        scope.Y(size, itemFactory, indexedFactory, e1.a_2(-632812321, contentFactory, true))
        // The footer is a single extra item after all entries, added only when showFooter is set.
        if (showFooter) {
            b0.i_2.X(scope, GroupListSingletons.footerItem)
        }
        return Unit
    }
}
