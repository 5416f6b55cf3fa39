/*
 * Tree-walk callbacks that report through one shared Boolean flag, with the job chosen by kind.
 * Kind 0 clears the flag and stops at the first in-bounds visit. Kind 1 sets the flag on reaching
 * any active target. Other kinds track whether any scrollable container seen so far is enabled.
 */
package app.sync
import app.nodes.*
import app.events.*
import androidx.compose.foundation.*

import androidx.compose.foundation.gestures.ScrollableContainerNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import app.events.EventSource
import app.nodes.TargetNode
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class TraversalLambda(
    val ref: Ref.BooleanRef,
    val kind: Int,
) : Lambda<Any?>(1),
    (Any?) -> Any? {

    constructor(source: EventSource, node: TargetNode, ref: Ref.BooleanRef) : this(ref, 1)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                return if ((p1 as NodeVisit).isInBounds) {
                    ref.element = false
                    TraverseDescendantsAction.CancelTraversal
                } else {
                    TraverseDescendantsAction.ContinueTraversal
                }
            }
            1 -> {
                val ln = p1 as TargetNode
                return if (!ln.isActive) {
                    TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
                } else {
                    ref.element = true
                    TraverseDescendantsAction.ContinueTraversal
                }
            }
            else -> {
                val node = p1 as TraversableNode
                val previous = ref.element
                // Once the flag is true it stays true, and the node is then neither cast nor read.
                // For example, a disabled node followed by an enabled one returns true and then
                // false.
                val current = if (previous) true else (node as ScrollableContainerNode).enabled
                ref.element = current
                return !current
            }
        }
    }
}
