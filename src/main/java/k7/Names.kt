/*
 * Gathers static clamping and rect-rounding helpers, two mutable icon cache fields, and an alias
 * for the WorkManager retry result.
 */
package k7

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.roundToIntRect

typealias RetryOutcome = androidx.work.ListenableWorker.Result.Retry

/** R8-merged static holder: RangesKt.coerceIn, IntRectKt.roundToIntRect and icon caches. */
object z_2 {
    /** The cache of the Videocam icon, filled by the code that builds it. */
    @JvmField var b: ImageVector? = null
    /** The cache of the (outlined) Edit icon, filled by the code that builds it. */
    @JvmField var c: ImageVector? = null

    /**
     * coerceIn returns the nearest bound when the value is out of range, so y(12, 0, 10) is 10 and
     * y(-3, 0, 10) is 0; it throws IllegalArgumentException when the minimum exceeds the maximum.
     */
    @JvmStatic fun y(value: Int, minimumValue: Int, maximumValue: Int): Int = value.coerceIn(minimumValue, maximumValue)
    @JvmStatic fun x(value: Float, minimumValue: Float, maximumValue: Float): Float = value.coerceIn(minimumValue, maximumValue)
    @JvmStatic fun W(rect: Rect): IntRect = rect.roundToIntRect()
}
