/*
 * Rebuilds an Offset from its packed Long so callers holding raw Long values can compare, split
 * and measure them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.geometry

import androidx.compose.ui.geometry.Offset

// Renamed names (see /work/shared/names.tsv): Offset members on the packed Long.

object ScrollMath {
    @JvmStatic fun isEqual(a: Long, b: Long) = Offset(a) == Offset(b)
    @JvmStatic fun toFloat(offset: Long) = Offset(offset).x
    @JvmStatic fun vertical(offset: Long) = Offset(offset).y
    /**
     * This is the distance from the origin: for example, (3, 4) gives 5.
     */
    @JvmStatic fun distance(offset: Long) = Offset(offset).getDistance()
}
