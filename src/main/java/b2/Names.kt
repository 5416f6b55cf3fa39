@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")

package b2
import androidx.compose.foundation.*

import androidx.compose.foundation.lazy.grid.LazyGridMeasuredLineProvider
import androidx.compose.ui.input.pointer.util.VelocityTracker

// Renamed names (see /work/shared/names.tsv).

typealias d_2 = VelocityTracker

/** LazyGridMeasuredLineProvider. */
typealias c_2 = LazyGridMeasuredLineProvider
/** childConstraints(startSlot, span), packed. */
fun c_2.c(startSlot: Int, span: Int): Long = childConstraints(startSlot, span).value
