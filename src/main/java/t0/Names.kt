/*
 * Aliases two material3 internal types, reachable through the file's invisible-reference
 * suppression. o_2 ignores kind and uses dropWhile: it drops upstream items until the predicate
 * first returns false, then passes every later item.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package t0

import androidx.compose.material3.internal.Listener
import androidx.compose.material3.internal.MappedInteractionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.dropWhile

// Renamed names of material3 internals and small flow objects R8 merged (see /work/shared/names.tsv).

typealias m_2 = Listener
typealias p_2 = MappedInteractionSource

/** The flow dropWhile(upstream, predicate) returns (the last int is R8's merged-class kind). */
fun o_2(upstream: Flow<*>, predicate: Function2<*, *, *>, kind: Int): Flow<Any?> =
    (upstream as Flow<Any?>).dropWhile(predicate as suspend (Any?) -> Boolean)
