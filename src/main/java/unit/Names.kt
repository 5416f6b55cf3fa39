/*
 * Packs IntOffset and IntSize into single Long values. Two packed offsets are added by unpacking
 * them, adding component by component, and packing the result again.
 */
package unit

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.util.packInts
import androidx.compose.ui.util.unpackInt1
import androidx.compose.ui.util.unpackInt2

// Readable renamed names of androidx.compose.ui.unit (see /work/shared/names.tsv). Packed values are
// the compiled forms: x (width) in the high 32 bits, y (height) in the low.

typealias Direction = LayoutDirection
typealias DpUnit = Dp
typealias IntOffsetValue = IntOffset
typealias IntSizeValue = IntSize

/**
 * For example, x 3 and y 5 pack so that unpackInt1 gives 3 and unpackInt2 gives 5. Adding the
 * packed (1, -2) gives (4, 3), and each component wraps as an Int on overflow.
 */
val IntOffset.packed: Long get() = packInts(x, y)
val IntSize.packed: Long get() = packInts(width, height)

/** IntOffset.plus of two packed offsets, packed. */
fun IntOffset.Companion.plus(first: Long, second: Long): Long =
    (IntOffset(unpackInt1(first), unpackInt2(first)) + IntOffset(unpackInt1(second), unpackInt2(second))).packed
