package app.nav

import androidx.navigation.NavController
import app.di.AppContainer
import kotlinx.coroutines.CoroutineScope

/**
 * Collects one of the container's gate request flows and navigates on each request.
 *  - step 0: login requests
 *  - step 1: captcha requests
 *  - other steps: mobile-verify requests
 */
class GateLoader(
    private val container: AppContainer,
    private val navController: NavController,
    private val step: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each call collects one request flow until the calling scope is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (step) {
            0 -> container.dispatcherHolder.logoutState.collect(GateRegistrar(navController, 0))
            1 -> container.dispatcherHolder.captchaState.collect(GateRegistrar(navController, 1))
            else -> container.dispatcherHolder.verifyState.collect(GateRegistrar(navController, 2))
        }
    }
}
