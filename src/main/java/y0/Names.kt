@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package y0

import androidx.compose.runtime.collection.MutableVector

// Renamed names of androidx.compose.runtime.collection (see /work/shared/names.tsv).

typealias d_2<T> = MutableVector<T>

/** MutableVector(content, size = 0), as mutableVectorOf builds it. */
fun <T> d_2(content: Array<T?>): MutableVector<T> = MutableVector(content, 0)
