@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o1

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size

// Renamed names of androidx.compose.ui.geometry. Value classes travel as packed Longs.

typealias c_2 = Offset
typealias d_2 = Rect
typealias e_2 = RoundRect

// Offset: packed value and the static helpers on packed values.
val Offset.a: Long get() = packedValue
fun Offset.Companion.d(packed: Long): Float = Offset(packed).x
fun Offset.Companion.e(packed: Long): Float = Offset(packed).y
fun Offset.Companion.g(a: Long, b: Long): Long = (Offset(a) + Offset(b)).packedValue

// Rect sides.
val Rect.a: Float get() = left
val Rect.b: Float get() = top
val Rect.c: Float get() = right
val Rect.d: Float get() = bottom

// RoundRect corner radii (packed).
val RoundRect.e: Long get() = topLeftCornerRadius.packedValue
val RoundRect.f: Long get() = topRightCornerRadius.packedValue
val RoundRect.g_3: Long get() = bottomRightCornerRadius.packedValue
val RoundRect.h: Long get() = bottomLeftCornerRadius.packedValue

/** CornerRadius on packed values. */
object a_2 {
    @JvmStatic fun b(packed: Long): Float = CornerRadius(packed).x
    @JvmStatic fun c(packed: Long): Float = CornerRadius(packed).y
}

/** Size on packed values. */
object f_2 {
    @JvmStatic fun d(packed: Long): Float = Size(packed).width
}
