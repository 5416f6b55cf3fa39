/*
 * Provides DrawScope helpers: a0 converts dp to pixels with the scope's density, and R draws a
 * circle. R honours only defaults bits 2, 4 and 16. For example, with defaults 6 the radius
 * becomes half the smaller side and the centre becomes the scope centre, whatever values were
 * passed. A null style also means Fill.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package r1

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.Dp

// Renamed names of androidx.compose.ui.graphics.drawscope. Colours and offsets are packed Longs.

typealias b_2 = androidx.compose.ui.graphics.drawscope.CanvasDrawScope
typealias d_2 = DrawScope

/** dp.toPx(). */
fun DrawScope.a0(dp: Float): Float = Dp(dp).toPx()

/**
 * drawCircle(color, radius, center, alpha, style, ...) in its `$default` form; `defaults` bit i
 * means parameter i of drawCircle (0 color, 1 radius, 2 center, 3 alpha, 4 style) is defaulted.
 */
fun DrawScope.Companion.R(scope: DrawScope, color: Long, radius: Float, center: Long, style: DrawStyle?, defaults: Int) =
    scope.drawCircle(
        Color(color.toULong()),
        radius = if (defaults and 2 != 0) scope.size.minDimension / 2f else radius,
        center = if (defaults and 4 != 0) scope.center else Offset(center),
        style = if (defaults and 16 != 0 || style == null) Fill else style,
    )
