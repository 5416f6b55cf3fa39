package app.nav

import androidx.navigation.NavController
import kotlinx.coroutines.flow.FlowCollector

/**
 * Navigates on each gate request:
 *  - kind 0: to "login"
 *  - kind 1: to "captcha_gate", unless it is already the current destination
 *  - other kinds: to "mobile_verify_gate", unless it is already the current destination
 */
class GateRegistrar(
    private val navController: NavController,
    private val kind: Int
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        when (kind) {
            // Login requests navigate on every emission, with no check of the current destination.
            0 -> navController.navigate("login") { NavOptionsBlock(24)(this) }
            // Skipping navigation when already on the gate keeps repeated requests from stacking
            // duplicate gate entries.
            1 -> if (navController.currentDestination?.route != "captcha_gate") {
                navController.navigate("captcha_gate", GateNavOptions(false, 0))
            }
            else -> if (navController.currentDestination?.route != "mobile_verify_gate") {
                navController.navigate("mobile_verify_gate", GateNavOptions(false, 1))
            }
        }
    }
}
