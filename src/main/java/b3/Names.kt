/*
 * Extension helpers over Compose unit value classes that take and return each value's packed Long.
 * Each helper wraps the Long back into Constraints, IntOffset, IntSize or TextUnit before it works
 * on it. The Constraints helpers read one bound, or copy the constraints while keeping selected
 * bounds. The Density helpers convert between text and pixel or dp units.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package b3

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit

// Renamed names of androidx.compose.ui.unit (see /work/shared/names.tsv). Compiled-form callers
// hold the value classes as their packed Long.

/** Constraints. */
typealias a_2 = Constraints
val a_2.a: Long get() = value
/** copy(...) with the default of each value whose bit is set in mask (1 minWidth, 2 maxWidth, 4 minHeight, 8 maxHeight). */
fun Constraints.Companion.a(constraints: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Long {
    val current = Constraints(constraints)
    // A set bit keeps the current bound, and a clear bit takes the argument. With mask 5 (1 + 4),
    // minWidth and minHeight stay, while maxWidth and maxHeight come from the arguments.
    // Constraints rejects a negative minimum or a maximum below its minimum.
    return current.copy(
        if (mask and 1 != 0) current.minWidth else minWidth,
        if (mask and 2 != 0) current.maxWidth else maxWidth,
        if (mask and 4 != 0) current.minHeight else minHeight,
        if (mask and 8 != 0) current.maxHeight else maxHeight
    ).value
}
fun Constraints.Companion.j(constraints: Long) = Constraints(constraints).minWidth
fun Constraints.Companion.h(constraints: Long) = Constraints(constraints).maxWidth
fun Constraints.Companion.i(constraints: Long) = Constraints(constraints).minHeight
fun Constraints.Companion.g(constraints: Long) = Constraints(constraints).maxHeight

/** Density. */
typealias b_2 = Density
fun b_2.W() = fontScale
/**
 * TextUnit.toPx accepts only sp values; an em or unspecified unit makes it throw.
 */
fun b_2.r0(textUnit: Long) = TextUnit(textUnit).toPx()
fun b_2.J(dp: Float): Long = Dp(dp).toSp().packedValue

/** IntOffset. */
typealias h_2 = IntOffset
val h_2.a: Long get() = packedValue
/**
 * Adds x and y separately: (3, 4) plus (1, -2) gives (4, 2).
 */
fun IntOffset.Companion.c(a: Long, b: Long): Long = (IntOffset(a) + IntOffset(b)).packedValue

typealias i_2 = IntRect

/** IntSize. */
typealias j = IntSize
val j.a: Long get() = packedValue
fun IntSize.Companion.a(a: Long, b: Long) = IntSize(a) == IntSize(b)

typealias k_2 = LayoutDirection

/** TextUnit. */
typealias m_2 = TextUnit
fun TextUnit.Companion.b(textUnit: Long): Long = TextUnit(textUnit).rawType
fun TextUnit.Companion.c(textUnit: Long) = TextUnit(textUnit).value
