package p1

import android.graphics.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.IntRect

// Renamed names of androidx.compose.ui.graphics. Colours travel as raw Longs (Color.value).

typealias d_2 = androidx.compose.ui.graphics.Canvas
typealias h_2 = androidx.compose.ui.graphics.ImageBitmap
typealias n_2 = androidx.compose.ui.graphics.PathEffect
typealias s0_2 = androidx.compose.ui.graphics.Shape
typealias v0_2 = SolidColor

/** SolidColor(Color) from a raw colour. */
fun v0_2(color: Long): SolidColor = SolidColor(Color(color.toULong()))

/** Color.Companion members (raw colours). */
object v_2 {
    @JvmField val b: Long = Color.Black.value.toLong()

    /** color.copy(alpha = alpha). */
    @JvmStatic fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}

/** ColorKt, RectHelper_androidKt, AndroidPaint_androidKt. */
object n0 {
    @JvmStatic fun w(color: Long): Int = Color(color.toULong()).toArgb()
    @JvmStatic fun t(rect: IntRect): Rect = rect.toAndroidRect()
    @JvmStatic fun g(): Paint = Paint()
}
