@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package z0

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentSet

// Renamed names of the compose runtime's immutable collections (see /work/shared/names.tsv).

typealias e_2 = PersistentSet<Any?>
