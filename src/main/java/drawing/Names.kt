/*
 * Holds black as its packed Color value in a Long.
 */
package drawing

import androidx.compose.ui.graphics.Color

// Renamed names (see /work/shared/names.tsv).

/** Color.Companion, packed. */
object Colors {
    @JvmField val black: Long = Color.Black.value.toLong()
}
