@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package x0

import androidx.compose.runtime.changelist.Operations

// Renamed names of androidx.compose.runtime.changelist (see /work/shared/names.tsv).

typealias d0_2 = Operations
