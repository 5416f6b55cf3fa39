/*
 * Gives shorter names to the Compose unit types for layout direction, density and size
 * constraints. Its helpers round a Float dp to whole pixels, read the packed Long behind a
 * Constraints, and take the maximum width back out of such a Long.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package units

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

// Readable renamed names of androidx.compose.ui.unit (see /work/shared/names.tsv).

typealias Direction = LayoutDirection
typealias PixelDensity = Density
typealias SizeConstraints = Constraints

/** Density.roundToPx of a Dp given as Float. */
fun Density.toPixels(dp: Float): Int = Dp(dp).roundToPx()

/** Constraints' packed value. */
val Constraints.value: Long get() = this.value

/** Constraints.getMaxWidth of a packed Constraints. */
fun Constraints.Companion.maxWidth(constraints: Long): Int = Constraints(constraints).maxWidth
