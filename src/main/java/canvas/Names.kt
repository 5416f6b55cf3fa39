/*
 * Wraps DrawScope's circle drawing and Stroke for callers that pass colors and offsets as packed
 * Longs, Dp as Float, and a bit mask choosing which arguments take their default. In circle, bit 2
 * gives half the shorter side as radius, bit 4 the scope's centre and bit 16 Fill instead of
 * style; mask 6 draws a circle of radius min(width, height) / 2 at the centre, and style must then
 * be non-null. In StrokeSpec, bit 8 gives StrokeJoin.Miter.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package canvas

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

// Renamed names of androidx.compose.ui.graphics.drawscope (see /work/shared/names.tsv). Values in
// compiled form: a Color or an Offset as its packed Long, a Dp as its Float.

/** DrawScope. */
typealias DrawArea = DrawScope
/** drawCircle(color, radius, center, style = style) with defaults (mask 2 radius, 4 center, 16 style). */
fun DrawScope.Companion.circle(scope: DrawScope, color: Long, radius: Float, center: Long, style: DrawStyle?, mask: Int) =
    scope.drawCircle(
        Color(color.toULong()),
        if (mask and 2 != 0) scope.size.minDimension / 2.0f else radius,
        if (mask and 4 != 0) scope.center else Offset(center),
        style = if (mask and 16 != 0) Fill else style!!
    )
/**
 * Converts through the scope's density: 4f at density 2.5 gives 10f px.
 */
fun DrawArea.toPx(dp: Float) = Dp(dp).toPx()

/** Fill. */
object FillSpec {
    // A field, so callers read the one Fill object directly.
    @JvmField val instance: DrawStyle = Fill
}

/** Stroke(width, miter, cap, join) with defaults (mask 2 miter, 4 cap, 8 join, 16 pathEffect). */
fun StrokeSpec(width: Float, miter: Float, cap: Int, join: Int, mask: Int) = Stroke(
    width,
    if (mask and 2 != 0) Stroke.DefaultMiter else miter,
    if (mask and 4 != 0) Stroke.DefaultCap else StrokeCap(cap),
    if (mask and 8 != 0) StrokeJoin.Miter else StrokeJoin(join)
)
