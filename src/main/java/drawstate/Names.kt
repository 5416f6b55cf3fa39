/*
 * Reaches a draw context's canvas and clips it to a rectangle given as four edges and an integer
 * clip operation. The integer is wrapped into ClipOp before the canvas call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")

package drawstate

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.DrawContext

// Renamed names of androidx.compose.ui.graphics.drawscope (see /work/shared/names.tsv).

typealias CanvasTransform = DrawContext
/**
 * The canvas that drawing in this context targets.
 */
fun CanvasTransform.canvas() = this.canvas
/** clipRect(left, top, right, bottom, ClipOp(op)) (0 Difference, 1 Intersect). */
fun Canvas.clipRect(left: Float, top: Float, right: Float, bottom: Float, op: Int) =
    clipRect(left, top, right, bottom, ClipOp(op))
