/*
 * Names Compose's lazy grid state and interval content; the suppressions allow the internal
 * interval content type to be referenced.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package e0
import androidx.compose.foundation.*

import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridState

// Renamed names of androidx.compose.foundation.lazy.grid (see /work/shared/names.tsv).

typealias d_2 = LazyGridState
typealias r_2 = LazyGridIntervalContent
