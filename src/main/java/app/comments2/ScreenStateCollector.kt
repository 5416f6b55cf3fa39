/*
 * Builds two actions that share the coroutine scope, source, density and ui state; one also takes
 * onRetry and the other takes the listener. Both are passed, with two fixed callbacks, to
 * uc.e0_2.l on the given scope.
 */
package app.comments2
import w1.*
import x.*
import uc.*
import a2.*
import u.*

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class ScreenStateCollector(
    private val coroutineScope: CoroutineScope,
    private val source: u.b_2,
    private val density: Float,
    private val onRetry: () -> Unit,
    private val uiState: MutableState<Any?>,
    private val listener: w1.a_2
) {
    suspend operator fun invoke(pointerScope: a2.p0) {
        val launchAction = LaunchCoroutineAction(coroutineScope, source, density, onRetry, uiState)
        val scrollAction = ScrollLaunchFunction(coroutineScope, source, density, listener, uiState)
        val leadingCallback = x.e_2.m
        val trailingCallback = x.w_2.m
        uc.e0_2.l(pointerScope, x.y_2(leadingCallback, scrollAction, launchAction, trailingCallback, null))
    }
}
