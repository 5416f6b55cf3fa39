/*
 * Names lazy-layout types of Compose foundation and builds the beyond-bounds modifier local from
 * them. The file-level suppressions let this code reach library members and types that are
 * internal. The factory always passes reverseLayout as false, so the layout is treated as not
 * reversed for every direction and orientation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package d0
import androidx.compose.foundation.*

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsInfo
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsModifierLocal
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsState
import androidx.compose.foundation.lazy.layout.LazyLayoutNearestRangeState
import androidx.compose.ui.unit.LayoutDirection

// Renamed names of androidx.compose.foundation.lazy.layout (see /work/shared/names.tsv).

typealias k0_2 = LazyLayoutNearestRangeState
/**
 * The state that a lazy layout exposes to beyond-bounds handling.
 */
typealias s_2 = LazyLayoutBeyondBoundsState

/** LazyLayoutBeyondBoundsModifierLocal (not reversed: the shrinker folded reverseLayout = false). */
typealias r_2 = LazyLayoutBeyondBoundsModifierLocal
/**
 * It shares its name with the type alias above, so callers write it like a constructor; the third
 * argument, reverseLayout, is fixed at false.
 */
fun r_2(
    state: LazyLayoutBeyondBoundsState,
    beyondBoundsInfo: LazyLayoutBeyondBoundsInfo,
    layoutDirection: LayoutDirection,
    orientation: Orientation
) = LazyLayoutBeyondBoundsModifierLocal(state, beyondBoundsInfo, false, layoutDirection, orientation)
