/*
 * Builds vector paths through PathBuilder with one-letter calls. Each call appends one path node,
 * and the relative forms take offsets from the current point. The factory ignores both of its
 * arguments and always returns a new, empty builder.
 */
package e5

import androidx.compose.ui.graphics.vector.PathBuilder

// Renamed names of androidx.compose.ui.graphics.vector (see /work/shared/names.tsv).

/** PathBuilder. */
typealias c_2 = PathBuilder
/** PathBuilder() (the shrinker's merged constructor carries a class id and a flag). */
fun c_2(kind: Int, flag: Boolean) = PathBuilder()
/**
 * The nodes added so far, in call order.
 */
val c_2.c get() = nodes
fun c_2.q(x: Float, y: Float) = moveTo(x, y)
fun c_2.r(dx: Float, dy: Float) = moveToRelative(dx, dy)
fun c_2.o(x: Float, y: Float) = lineTo(x, y)
fun c_2.p(dx: Float, dy: Float) = lineToRelative(dx, dy)
fun c_2.m(x: Float) = horizontalLineTo(x)
fun c_2.n(dx: Float) = horizontalLineToRelative(dx)
fun c_2.v(y: Float) = verticalLineTo(y)
fun c_2.w(dy: Float) = verticalLineToRelative(dy)
fun c_2.j(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = curveTo(x1, y1, x2, y2, x3, y3)
fun c_2.k(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) = curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
/**
 * The first control point mirrors the previous curve's second control point.
 */
fun c_2.s(x1: Float, y1: Float, x2: Float, y2: Float) = reflectiveCurveTo(x1, y1, x2, y2)
fun c_2.t(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = reflectiveCurveToRelative(dx1, dy1, dx2, dy2)
/**
 * Closes the current subpath back to its start.
 */
fun c_2.i() = close()
