/*
 * Registers the whole navigation graph on this builder by handing the app's shared objects to one
 * ScreenLambda.
 */
package app.nav

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.di.AppContainer
import app.group.ui.ScreenLambda
import kotlinx.coroutines.CoroutineScope

/**
 * The app's 36 destinations, registered by the graph body in ScreenLambda (its graph kind); the
 * two counters are the unread messages and notifications shown as the bottom bar's badges.
 */
fun NavGraphBuilder.appDestinations(
    container: AppContainer,
    navController: NavHostController,
    scope: CoroutineScope,
    context: Context,
    imUnread: MutableIntState,
    notifyUnread: MutableIntState,
) {
    // invoke(this) runs the graph body on the builder being configured, so every route is added to
    // this builder during this call.
    ScreenLambda(container, navController, scope, context, imUnread, notifyUnread, 1).invoke(this)
}
