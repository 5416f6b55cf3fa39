/*
 * Syncs unread counters, but only when restoreState is true or the session from settings reports a
 * stored session; otherwise navigate returns without doing anything.
 */
package app.nav
import w0.*

import app.di.AppContainer
import notifications.syncUnreadCounters
import w0.w0_2

internal class NavigateSuspendAction(
    private val restoreState: Boolean,
    private val settings: AppContainer,
    private val backStackA: w0_2,
    private val backStackB: w0_2
) {
    suspend fun navigate() {
        if (restoreState || settings.getSession().hasStoredSession()) syncUnreadCounters(settings, backStackA, backStackB)
    }
}
