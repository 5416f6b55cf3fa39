/*
 * Gives Compose's Placeable and its PlacementScope local names for layout code.
 */
package placement
import androidx.compose.ui.layout.*

import androidx.compose.ui.layout.Placeable

// Renamed names of androidx.compose.ui.layout (Placeable).

typealias PlacedItem = Placeable
typealias PlacementArea = Placeable.PlacementScope
