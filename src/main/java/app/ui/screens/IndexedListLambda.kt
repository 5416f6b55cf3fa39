package app.ui.screens
import items.*

import kotlin.jvm.internal.Lambda

class IndexedListLambda(
    val items: List<*>,
    val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Kind 13 treats items as listeners; any other kind indexes into items with the argument.
        if (kind == 13) {
            // forwards the argument to every listener in the list
            val size = items.size
            for (index in 0 until size) {
                (items[index] as (Any?) -> Any?).invoke(p1)
            }
            return Unit
        } else {
            // only reads the item at the given index
            items[(p1 as Number).toInt()]
        }
        return null
    }
}
