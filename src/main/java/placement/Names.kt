@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package placement

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

// Renamed names of androidx.compose.ui.layout (Placeable). IntOffset travels as a packed Long.

typealias PlacedItem = Placeable
typealias PlacementArea = Placeable.PlacementScope

/** Placeable.apparentToRealOffset, packed. */
val Placeable.originOffset: Long get() = apparentToRealOffset.packedValue

/** Placeable.placeAt(position, zIndex, layerBlock) with a packed position. */
fun Placeable.placeAt(position: Long, zIndex: Float, layerBlock: (androidx.compose.ui.graphics.GraphicsLayerScope.() -> Unit)?) =
    placeAt(IntOffset(position), zIndex, layerBlock)
