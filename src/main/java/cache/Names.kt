/*
 * Gives short names to Compose's CacheDrawScope and its cache parameters, reaching internal
 * members past the visibility checks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")

package cache
import size.*
import androidx.compose.ui.draw.*

import androidx.compose.ui.draw.BuildDrawCacheParams
import androidx.compose.ui.draw.CacheDrawScope

// Renamed names of androidx.compose.ui.draw (see /work/shared/names.tsv).

typealias CacheScope = CacheDrawScope
/**
 * size() packs these parameters' size into one Long holding width and height.
 */
val CacheScope.params get() = cacheParams
/** size, packed. */
fun BuildDrawCacheParams.size(): Long = size.packedValue
