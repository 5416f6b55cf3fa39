@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package offsetmath

import androidx.compose.ui.unit.IntOffset

/** IntOffsetKt on packed values. */
object IntPairs {
    @JvmStatic fun pack(x: Int, y: Int): Long = IntOffset(x, y).packedValue
}
