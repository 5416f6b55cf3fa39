/*
 * Names the Media3 SeekMap types and reads a seek map's duration in microseconds.
 */
package j5

import androidx.media3.extractor.SeekMap

// Renamed names of androidx.media3.extractor.

typealias PositionMap = SeekMap
typealias FixedPositionMap = SeekMap.Unseekable

fun SeekMap.durationUs(): Long = durationUs
