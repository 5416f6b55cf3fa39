/*
 * Visitor for node walks chosen by kind: kind 0 accepts everything, kind 1 clears the current
 * target of every active node it reaches, and other kinds report p1 as a failure.
 */
package app.sync
import app.nodes.*

import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import app.errors.Failures
import app.nodes.TargetNode
import kotlin.jvm.internal.Lambda

class NodeVisitLambda(
    owner: Any?,
    val kind: Int,
) : Lambda<Any?>(1),
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                return true
            }
            1 -> {
                val ln = p1 as TargetNode
                // An inactive node's whole subtree is skipped, so targets below it keep their
                // current value.
                return if (!ln.node.isActive) {
                    TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
                } else {
                    ln.currentTarget = null
                    TraverseDescendantsAction.ContinueTraversal
                }
            }
            else -> {
                Failures.raise(p1)
                throw kotlin.NullPointerException()
            }
        }
    }
}
