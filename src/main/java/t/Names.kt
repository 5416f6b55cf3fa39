/*
 * Short aliases for the animated content scope and transition receiver of the navigation graph,
 * plus holders of the no-op transitions.
 */
package t
import androidx.compose.animation.*

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

// Renamed names of androidx.compose.animation, as the navigation graph uses them (jobs.md 0.):
// the destinations' content scope and the NavHost transitions.

/** The receiver of a destination's content: composable(route) { entry -> }. */
typealias f_2 = AnimatedContentScope

/** The receiver of NavHost's transition lambdas. */
typealias j = AnimatedContentTransitionScope<NavBackStackEntry>

/** EnterTransition: b is EnterTransition.None. */
object e0_2 {
    // None runs no animation, so a destination that uses it appears at once; f0_2.b does the same
    // for exits.
    @JvmField val b: EnterTransition = EnterTransition.None
}

/** ExitTransition: b is ExitTransition.None. */
object f0_2 {
    @JvmField val b: ExitTransition = ExitTransition.None
}
