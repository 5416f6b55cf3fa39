/*
 * Supplies the constructor for kind 2 of BackgroundWorkLambda and the body it dispatches to for
 * library kinds. Kind 2 treats its state as a CoroutineScope and starts two coroutines built from
 * the receiver and the two captured arguments. Every other case index treats the state as a
 * navigation transition. Only once that transition has settled does it mark each visible entry's
 * transition complete and cut the z-index map down to the target entry. The file-level suppression
 * lets this code reach internal library members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.group.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator

/**
 * Kind 2 of [BackgroundWorkLambda] and the constructor that makes it, and its last branch: library
 * suspend lambdas (Compose's text field selection starting its drag and pointer observers;
 * navigation-compose completing the entries of a settled transition) that the shrinker merged into
 * the same class, moved here whole from BackgroundWorkLambda.kt. No app code creates these kinds.
 */
internal fun BackgroundWorkLambda(
        receiver: a2.p0,
        first: i0.g1_2,
        second: m0.g0_2,
        completion: Continuation<Any?>?,
    ) = BackgroundWorkLambda(null, receiver, first, second, completion, 2)

/**
 * Returns Unit from every branch. caseIndex picks the work, and the three Any? arguments are cast
 * to the types that branch expects, so a call with mismatched arguments throws ClassCastException.
 */
internal fun BackgroundWorkLambda.invokeLibraryKind(caseIndex: Int, state: Any?, firstArg: Any?, secondArg: Any?, thirdArg: Any?): Any? {
        val unit = Unit
        when (caseIndex) {
            2 -> {
                // Both launches share this scope and run independently; a failure in one does not
                // stop the other from being started.
                val scope = state as CoroutineScope
                val receiver = firstArg as a2.p0
                scope.launch(
                    block = i0.k0_2(receiver, secondArg as i0.g1_2, null, 0) as suspend CoroutineScope.() -> Unit
                )
                scope.launch(
                    block = androidx.lifecycle.j0_2(receiver, thirdArg as m0.g0_2, null, 16) as suspend CoroutineScope.() -> Unit
                )
            }
            else ->{
                // The type argument is erased, so this cast only checks that state is a
                // Transition.
                val tracker = state as Transition<NavBackStackEntry>

                // Once the transition has settled, complete visible entries and drop stale z-indices
                if (tracker.currentState == tracker.targetState) {
                    val visibleEntries = (secondArg as State<List<NavBackStackEntry>>).value
                    val composeNavigator = thirdArg as ComposeNavigator

                    for (entry in visibleEntries) {
                        composeNavigator.state.markTransitionComplete(entry)
                    }
                    val zIndices = firstArg as MutableMap<Any?, Any?>
                    // Filters into a separate map first so the keys are not removed while zIndices
                    // itself is being iterated.
                    val byMap = zIndices.filter { x -> x.key != tracker.targetState.id }
                    for ((key) in byMap) {
                        zIndices.remove(key)
                    }
                }

                // The navigation branch returns here; the final return serves kind 2.
                return unit
            }
        }
        return unit
}
