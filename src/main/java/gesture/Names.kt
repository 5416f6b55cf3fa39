@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")

package gesture
import androidx.compose.foundation.*

// Renamed names (see /work/shared/names.tsv).

typealias SelectionAdjustment = androidx.compose.foundation.text.selection.SelectionAdjustment
