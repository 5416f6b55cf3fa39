/*
 * Exposes the internal EndOfChain marker of Compose's immutable collections as a plain field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")

package d1

import androidx.compose.runtime.external.kotlinx.collections.immutable.internal.EndOfChain

// Renamed names (see /work/shared/names.tsv).

/** EndOfChain (a -> its instance). */
object b_2 {
    /**
     * Typed as Any so the internal type stays out of callers' signatures.
     */
    @JvmField val a: Any = EndOfChain
}
