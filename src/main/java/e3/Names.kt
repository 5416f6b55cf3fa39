@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")

package e3

import kotlinx.coroutines.CoroutineScope

// Renamed names (see /work/shared/names.tsv).

/** The block of Lifecycle.repeatOnLifecycle. */
typealias e_2 = suspend CoroutineScope.() -> Unit

/** AndroidViewHolder. */
typealias p_2 = androidx.compose.ui.viewinterop.AndroidViewHolder
