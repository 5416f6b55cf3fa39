/*
 * Lets callers that hold offsets and sizes as packed Longs read coordinates and compare sizes.
 * Each helper rebuilds the value class from the Long and reads from it; the Offset overloads read
 * the same coordinate from an unpacked value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package geometry

import androidx.compose.ui.geometry.Offset as ComposeOffset
import androidx.compose.ui.geometry.Size as ComposeSize

// Renamed names of androidx.compose.ui.geometry (see /work/shared/names.tsv). Compiled-form
// callers hold the value classes as their packed Long.

/** Offset. */
typealias Offset = ComposeOffset
/**
 * A second name for the same Offset type.
 */
typealias PackedOffset = ComposeOffset
/**
 * The x coordinate sits in the high 32 bits of the Long, and y in the low 32 bits.
 */
fun ComposeOffset.Companion.getX(offset: Long) = ComposeOffset(offset).x
fun ComposeOffset.Companion.getY(offset: Long) = ComposeOffset(offset).y
fun ComposeOffset.Companion.getX(offset: ComposeOffset) = offset.x
fun ComposeOffset.Companion.getY(offset: ComposeOffset) = offset.y

/** Size. */
typealias Size = ComposeSize
typealias SizeValue = ComposeSize
/**
 * Equal only when both Longs unpack to the same width and height.
 */
fun ComposeSize.Companion.equalsPacked(a: Long, b: Long) = ComposeSize(a) == ComposeSize(b)
// SizeValue's packed / width / height: graphics/Names.kt (PackedSize), one declaration for both.
