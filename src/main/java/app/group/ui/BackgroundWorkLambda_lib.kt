@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.group.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * Kind 2 of [BackgroundWorkLambda] and the constructor that makes it: a library suspend lambda
 * (Compose's text field selection starting its drag and pointer observers) that the shrinker merged
 * into the same class, moved here whole from BackgroundWorkLambda.kt. No app code creates this kind.
 */
internal fun BackgroundWorkLambda(
        receiver: a2.p0,
        first: i0.g1_2,
        second: m0.g0_2,
        completion: Continuation<Any?>?,
    ) = BackgroundWorkLambda(null, receiver, first, second, completion, 2)

internal fun BackgroundWorkLambda.invokeLibraryKind(state: Any?, firstArg: Any?, secondArg: Any?, thirdArg: Any?) {
        when (2) {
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
        }
}
