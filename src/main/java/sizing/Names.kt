@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package sizing
import androidx.compose.foundation.*

import androidx.compose.foundation.lazy.grid.LazyGridSlots

// Readable renamed names of androidx.compose.foundation.lazy.grid (see /work/shared/names.tsv).

/** LazyGridSlots(sizes, positions) (the int between is R8's merged-class kind). */
fun SizesHolder(sizes: IntArray, kind: Int, positions: IntArray) = LazyGridSlots(sizes, positions)
