/*
 * Gives shorter names to Compose animation types and a spring builder whose mask picks defaults.
 * Bit 1 replaces dampingRatio with no-bounce damping and bit 4 drops visibilityThreshold, so mask
 * 5 applies both. Stiffness is always medium, and segment states can be read as function calls.
 */
package anim
import androidx.compose.animation.*

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring

// Renamed names of androidx.compose.animation.core (see /work/shared/names.tsv).

typealias AnimValue = Animatable<*, *>
typealias FiniteSpec = FiniteAnimationSpec<*>

/** Transition.Segment. */
typealias Segment = Transition.Segment<Any?>
fun Segment.initialState() = initialState
fun Segment.targetState() = targetState

/** AnimationSpecKt. */
object Specs {
    /** spring(dampingRatio, visibilityThreshold = ...) with defaults (mask 1 dampingRatio, 4 visibilityThreshold). */
    @JvmStatic fun <T> spring(dampingRatio: Float, visibilityThreshold: T?, mask: Int) = spring(
        if (mask and 1 != 0) Spring.DampingRatioNoBouncy else dampingRatio,
        Spring.StiffnessMedium,
        if (mask and 4 != 0) null else visibilityThreshold
    )
}
