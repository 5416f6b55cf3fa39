@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package node

import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw

// Renamed names of androidx.compose.ui.node.

typealias NodeAnchor = androidx.compose.ui.Alignment

/** ComposeUiNode.Companion: the node factory and setters of an inlined Layout(...). */
object NodeSetters {
    @JvmField val factory = ComposeUiNode.Constructor
    @JvmField val setMeasureRule = ComposeUiNode.SetMeasurePolicy
    @JvmField val setLocals = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val setKeyHash = ComposeUiNode.SetCompositeKeyHash
    @JvmField val setModifier = ComposeUiNode.SetModifier
}

/** ComposeUiNode.Companion under a second name. */
object NodeOps {
    @JvmField val factory = ComposeUiNode.Constructor
    @JvmField val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
    @JvmField val setLocals = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val setKeyHash = ComposeUiNode.SetCompositeKeyHash
    @JvmField val setModifier = ComposeUiNode.SetModifier
}

/** DrawModifierNodeKt. */
object NodeInvalidation {
    @JvmStatic fun invalidate(node: DrawModifierNode) = node.invalidateDraw()
}
