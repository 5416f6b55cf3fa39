/*
 * Exposes internal Compose UI node machinery: the layout-node factory and setters, node-chain
 * walking, coordinators, semantics nodes and invalidation. Values that Compose keeps as inline
 * classes, such as sizes and offsets, cross this boundary as packed Longs. The suppressions let
 * the code read internal members and publish internal types through aliases.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@file:Suppress(
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE",
    "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST"
)

package g2

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.node.requireOwner
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

// Renamed names of androidx.compose.ui.node (see /work/shared/names.tsv).

/** ComposeUiNode.Constructor: the factory of a layout node. */
typealias n_2 = Function0<ComposeUiNode>

/** A ComposeUiNode.Companion setter (SetModifier, SetMeasurePolicy, ...), seen with its value type erased. */
typealias h_2 = Function2<ComposeUiNode, Any?, Unit>

/** ComposeUiNode.Companion. */
object i_2 {
    // Creates a fresh layout node when the composition applier needs one.
    @JvmField val b: n_2 = ComposeUiNode.Constructor
    // The setters are cast to take Any? so that callers can keep them in one field type; each one
    // still expects its own value type when it is called.
    @JvmField val c: h_2 = ComposeUiNode.SetModifier as h_2
    @JvmField val d: h_2 = ComposeUiNode.SetResolvedCompositionLocals as h_2
    @JvmField val e: h_2 = ComposeUiNode.SetMeasurePolicy as h_2
    @JvmField val f: h_2 = ComposeUiNode.SetCompositeKeyHash as h_2
}

/** Static members of DelegatableNodeKt, CompositionLocalConsumerModifierNodeKt, DrawModifierNodeKt, LayoutModifierNodeKt. */
object f_2 {
    /** DelegatableNodeKt.pop (private in the library): the last node of the stack, removed, or null. */
    @JvmStatic fun <T : Any> f(stack: MutableVector<T?>?): T? =
        if (stack == null || stack.isEmpty()) null else stack.removeAt(stack.size - 1)
    /**
     * The layout node that owns this modifier node.
     */
    @JvmStatic fun t(target: DelegatableNode) = target.requireLayoutNode()
    /**
     * target must be non-null; the local is read as resolved at the node's position in the tree.
     */
    @JvmStatic fun <T> i(target: CompositionLocalConsumerModifierNode?, local: CompositionLocal<T>): T =
        target!!.currentValueOf(local)
    /**
     * Schedules a redraw of this node.
     */
    @JvmStatic fun m(target: DrawModifierNode) = target.invalidateDraw()
    /**
     * Requests a new measure pass for the node's layout node.
     */
    @JvmStatic fun n(target: LayoutModifierNode) = target.invalidateMeasurement()
}

/** LayoutNode. */
typealias e0_2 = androidx.compose.ui.node.LayoutNode
/**
 * Assigning the modifier makes the layout node update its node chain from the new modifier.
 */
fun e0_2.Z(modifier: Modifier) { this.modifier = modifier }
/**
 * The chain of modifier nodes attached to the layout node.
 */
val e0_2.G get() = this.nodes

/** NodeChain (LayoutNode.nodes). */
val androidx.compose.ui.node.NodeChain.e get() = tail
/**
 * head is the outermost modifier node and tail the innermost.
 */
val androidx.compose.ui.node.NodeChain.f get() = head
/**
 * The coordinator that measures the layout node itself, beneath all of its modifiers.
 */
val androidx.compose.ui.node.NodeChain.c get() = innerCoordinator

/** NodeCoordinator. */
typealias c1_2 = androidx.compose.ui.node.NodeCoordinator
/**
 * The last modifier node that this coordinator covers.
 */
fun c1_2.P0() = tail
/** measuredSize, packed (width in the high 32 bits). */
val c1_2.m: Long get() = IntSize(measuredWidth, measuredHeight).packedValue

/** InnerNodeCoordinator. */
typealias t_2 = androidx.compose.ui.node.InnerNodeCoordinator
/**
 * The innermost node of the chain, which this coordinator covers.
 */
val t_2.T get() = tail
/**
 * Maps a packed local position to root coordinates and packs the result; for example, (10, 5) in a
 * node placed at (100, 200) with no transforms gives (110, 205).
 */
fun t_2.U(position: Long): Long = localToRoot(Offset(position)).packedValue

/** TailModifierNode. */
typealias q1_2 = androidx.compose.ui.node.TailModifierNode

/** SemanticsModifierNode. */
typealias p1_2 = androidx.compose.ui.node.SemanticsModifierNode
/**
 * Whether this node hides the semantics of its descendants.
 */
fun p1_2.G() = shouldClearDescendantSemantics
/**
 * Whether the descendants' semantics merge into this node.
 */
fun p1_2.s0() = shouldMergeDescendantSemantics
/**
 * Runs the node's applySemantics with receiver as the target of the properties it sets.
 */
fun p1_2.f0(receiver: SemanticsPropertyReceiver) = with(receiver) { applySemantics() }

/** DelegatingNode. */
typealias m_2 = androidx.compose.ui.node.DelegatingNode
/**
 * The first node that this one delegates to.
 */
val m_2.y get() = delegate

/** LayoutNodeLayoutDelegate. */
typealias m0_2 = androidx.compose.ui.node.LayoutNodeLayoutDelegate
/**
 * The outermost coordinator of the layout node, which wraps every modifier.
 */
fun m0_2.a() = outerCoordinator
/**
 * The coordinator that wraps this one, or null for the outermost.
 */
val c1_2.x get() = wrappedBy
/**
 * The scope used to place children.
 */
val c1_2.s get() = placementScope

/** LayoutNodeKt. */
object h0_2 {
    /**
     * The owner that the layout node is attached to; it fails if the node is detached.
     */
    @JvmStatic fun a(target: e0_2) = target.requireOwner()
}

/** LayoutNodeDrawScope. */
typealias g0_2 = androidx.compose.ui.node.LayoutNodeDrawScope
/**
 * Draws the rest of the content beneath the current draw modifier.
 */
fun g0_2.a() = drawContent()
/**
 * The canvas draw scope that does the actual drawing.
 */
val g0_2.c get() = canvasDrawScope
/**
 * Converts a raw Float of dp to pixels with this scope's density.
 */
fun g0_2.a0(dp: Float) = Dp(dp).toPx()
