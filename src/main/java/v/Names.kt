/*
 * Gives short aliases to four foundation types: border stroke, mutate priority, the focusable
 * pinnable container node and the abstract clickable node. It also adds an m_2 overload that
 * builds a BorderStroke from a Float width in dp and a brush, so callers need not wrap the width
 * in Dp themselves.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package v
import androidx.compose.foundation.*

import androidx.compose.foundation.AbstractClickableNode
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.FocusablePinnableContainerNode
import androidx.compose.foundation.MutatePriority
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp

// Renamed names of androidx.compose.foundation (see /work/shared/names.tsv).

typealias m_2 = BorderStroke
typealias r0_2 = MutatePriority
typealias a0_2 = FocusablePinnableContainerNode
typealias d_2 = AbstractClickableNode

/** BorderStroke(width, brush), the width a Dp as Float. */
fun m_2(width: Float, brush: Brush) = BorderStroke(Dp(width), brush)
