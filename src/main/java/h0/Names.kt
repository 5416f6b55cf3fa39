/*
 * Builds rounded rectangle shapes whose four corners share one radius, given as a Dp or as its raw
 * Float.
 */
package h0
import androidx.compose.foundation.*

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

// Renamed names of androidx.compose.foundation.shape (see /work/shared/names.tsv).

/** RoundedCornerShapeKt (a size as a Dp, or in compiled form as its Float). */
object e_2 {
    @JvmStatic fun a(size: Dp) = RoundedCornerShape(size)
    /**
     * Wraps the Float as a Dp first, so 8f means 8.dp.
     */
    @JvmStatic fun a(size: Float) = RoundedCornerShape(Dp(size))
}
