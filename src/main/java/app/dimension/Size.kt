/*
 * Pairs a width and height; ORIGINAL leaves both Undefined.
 */
package app.dimension
import app.units.*

import app.units.Dimension

data class Size(
    val width: Dimension,
    val height: Dimension,
) {
    companion object {
        val ORIGINAL = Size(Undefined, Undefined)
    }
}
