/*
 * Exposes semantics-tree members under short names, several of them internal to Compose UI and
 * reached through the file-level suppressions. They cover a node's children, bounds coordinator
 * and unmerged configuration, a configuration's clearing and merging flags, and one action key and
 * three property keys.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")

package n2

import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey

// Renamed names of androidx.compose.ui.semantics.

typealias h_2 = ScrollAxisRange
typealias j = SemanticsConfiguration
typealias o_2 = SemanticsNode

/**
 * Returns the range's maxValue lambda itself rather than a number; call it to read the current
 * maximum.
 */
val ScrollAxisRange.b: () -> Float get() = maxValue

/**
 * Reads and writes the configuration's flag directly, with no copy in between.
 */
var SemanticsConfiguration.m: Boolean
    get() = isClearingSemantics
    set(value) { isClearingSemantics = value }
var SemanticsConfiguration.l: Boolean
    get() = isMergingSemanticsOfDescendants
    set(value) { isMergingSemanticsOfDescendants = value }

/**
 * Passes both flags through in the same order.
 */
fun SemanticsNode.g(includeReplacedSemantics: Boolean, includeFakeNodes: Boolean): List<SemanticsNode> =
    getChildren(includeReplacedSemantics, includeFakeNodes)
fun SemanticsNode.c() = findCoordinatorToGetBounds()
val SemanticsNode.d: SemanticsConfiguration get() = unmergedConfig

/** SemanticsActions. */
object i_2 {
    @JvmField val e = SemanticsActions.ScrollByOffset
}

/** SemanticsProperties. */
object r_2 {
    /**
     * The fields hold the library's own keys, so they compare equal to the keys set by ordinary
     * semantics modifiers.
     */
    @JvmField val m: SemanticsPropertyKey<Unit> = SemanticsProperties.InvisibleToUser
    @JvmField val i: SemanticsPropertyKey<Unit> = SemanticsProperties.Disabled
    @JvmField val p: SemanticsPropertyKey<ScrollAxisRange> = SemanticsProperties.VerticalScrollAxisRange
}
