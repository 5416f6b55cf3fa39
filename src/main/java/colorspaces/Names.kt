/*
 * Holds the Oklab color space in one static field.
 */
package colorspaces

import androidx.compose.ui.graphics.colorspace.ColorSpaces

// Renamed names (see /work/shared/names.tsv).

object ColorSpaceSet {
    @JvmField val vectorSpace = ColorSpaces.Oklab
}
