@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package nodes

import androidx.compose.ui.node.ComposeUiNode

/** ComposeUiNode.Companion: the node factory and setters of an inlined Layout(...). */
object NodeSetters {
    @JvmField val factory = ComposeUiNode.Constructor
    @JvmField val setPolicy = ComposeUiNode.SetMeasurePolicy
    @JvmField val setLocals = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val setKeyHash = ComposeUiNode.SetCompositeKeyHash
    @JvmField val setModifier = ComposeUiNode.SetModifier
}
