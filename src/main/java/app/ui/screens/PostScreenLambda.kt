/*
 * Draws one NavigationBarItem per tab inside the bottom bar's RowScope. A tab is selected when its
 * route string exactly equals currentRoute. The unread counts are MutableIntState read during
 * composition, so a new count recomposes the bar. Taps are delegated to ShopActionDispatcher, and
 * icons to ScreenContent2.
 */
package app.ui.screens
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavController
import app.gift.ShopActionDispatcher
import app.nav.ScreenContent2
import app.nav.Tab
import app.ui3.runComposable

/**
 * The bottom bar's items (SearchScreenContent's NavigationBar): one per tab, selected on its own
 * route; the messages and notifications tabs carry the unread counts [imUnread] and
 * [notifyUnread] as badges. A tap switches tabs (ShopActionDispatcher 9).
 */
class PostScreenLambda(
    private val tabs: List<Tab>,
    private val currentRoute: String,
    private val navController: NavController,
    private val imUnread: MutableIntState,
    private val notifyUnread: MutableIntState,
) : Function3<RowScope, Composer, Int, Unit> {
    /**
     * runComposable runs the items with the composer and change flags the bar passes in.
     */
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) =
        runComposable(composer, changed) { scope.Items() }

    @Composable
    private fun RowScope.Items() {
        for (tab in tabs) {
            // Only the "im" and "notify" routes carry counts, and every other tab gets 0. For
            // example, imUnread 3 puts 3 on the messages tab only.
            val count = when (tab.route) {
                "im" -> imUnread.intValue
                "notify" -> notifyUnread.intValue
                else -> 0
            }
            // The icon is drawn by ScreenContent2 from the count and the tab, with the current
            // composer and no change flags.
            NavigationBarItem(
                selected = tab.route == currentRoute,
                onClick = { ShopActionDispatcher(navController, 9, tab).invoke() },
                icon = { ScreenContent2(count, tab).invoke(currentComposer, 0) },
                label = { Text(tab.label) },
            )
        }
    }
}
