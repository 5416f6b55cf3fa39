/*
 * Exposes the ComposeUiNode companion's constructor and setters as plain fields, so callers can
 * apply the setters to a node with untyped values.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package app.node

import androidx.compose.ui.node.ComposeUiNode

// Renamed names (see /work/shared/names.tsv).

/** ComposeUiNode.Companion; each setter seen with its value type erased. */
object UiNodeOps {
    @JvmField val constructor: () -> ComposeUiNode = ComposeUiNode.Constructor
    /**
     * These casts never fail, because function types are erased at run time. A value of the wrong
     * type fails only when the setter is called with it.
     */
    @JvmField val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy as ComposeUiNode.(Any?) -> Unit
    @JvmField val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals as ComposeUiNode.(Any?) -> Unit
    @JvmField val setKeyHash = ComposeUiNode.SetCompositeKeyHash as ComposeUiNode.(Any?) -> Unit
    @JvmField val setModifier = ComposeUiNode.SetModifier as ComposeUiNode.(Any?) -> Unit
}
