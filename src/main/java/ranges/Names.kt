/*
 * Builds a TextRange and returns its packed Long; TextRange rejects a negative start or end.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ranges

import androidx.compose.ui.text.TextRange

/** TextRangeKt.TextRange(start, end), packed. */
object TextRanges {
    @JvmStatic fun range(start: Int, end: Int): Long = TextRange(start, end).packedValue
}
