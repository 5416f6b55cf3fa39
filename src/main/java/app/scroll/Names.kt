/*
 * Gives LazyListState the name ScrollPositionHolder and exposes its internal remeasurement handle,
 * which the file-level suppressions let this module read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.scroll
import androidx.compose.foundation.*

import androidx.compose.foundation.lazy.LazyListState

// Renamed names (see /work/shared/names.tsv).

/** LazyListState. */
typealias ScrollPositionHolder = LazyListState
val ScrollPositionHolder.remeasurer get() = remeasurement
