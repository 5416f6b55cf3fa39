/*
 * Tree-walk callback whose behaviour depends on kind, with all calls sharing one result slot in
 * ref. Kind 0 keeps the first in-bounds visit, kind 1 collects prefetch states into a list, and
 * any other kind checks string keys against a Bundle.
 */
package app.sync
import v.*
import androidx.compose.foundation.*

import android.os.Bundle
import androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class NodeFilterLambda(
    val ref: Ref.ObjectRef<Any?>,
    val kind: Int,
) : Lambda<Any?>(1),
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val v = p1 as NodeVisit
                // Only the first in-bounds visit is stored, and later matches leave it unchanged;
                // returning true lets the walk go on.
                if (ref.element == null && v.isInBounds) {
                    ref.element = v
                }
                return true
            }
            1 -> {
                val node = p1 as TraversableNode
                val state = (node as TraversablePrefetchStateNode).prefetchState
                @Suppress("UNCHECKED_CAST")
                var list = ref.element as MutableList<Any?>?
                if (list != null) {
                    list.add(state)
                } else {
                    list = mutableListOf(state)
                }
                ref.element = list
                // The list is created on the first match and grown in place after that; skipping
                // the subtree keeps nested prefetch nodes below a match out of it.
                return TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
            }
            else -> {
                val key = p1 as String
                val parent = ref.element
                // True when there is no Bundle or the Bundle lacks the key, so while the slot is
                // null every key passes.
                return parent == null || !(parent as Bundle).containsKey(key)
            }
        }
    }
}
