/*
 * Builds the app's root screen from one NavController and a set of keyed effects that share a few
 * state holders. The two unread counters are written by the badge effects and read by both the
 * bottom bar and the navigation graph. The user state is seeded from the auth object and then kept
 * current by its flow. It is also the key that restarts the captcha check and the badge reload.
 * Every LaunchedEffect starts only after the first composition, so the graph and its start
 * destination exist before any effect navigates.
 */
package main
import app.ui.*
import androidx.lifecycle.*

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.BlogRepoHolder
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.auth.AuthScreenContent
import app.nav.CaptchaGateCheck
import app.nav.GateLoader
import app.nav.NavBuilderAction
import app.nav.NavigateSuspendAction
import app.nav.PrefetchCoroutine
import app.nav.SearchScreenContent
import app.nav.Tab
import app.screens.ScreenActionHandler
import app.ui.screens.BackgroundTaskLambda
import app.ui3.runComposable
import com.brirevo.app.BeonApp
import com.brirevo.app.MainActivity
import com.brirevo.app.R
import kotlinx.coroutines.CoroutineScope

/**
 * MainActivity's content inside the app theme: the navigation graph under a bottom bar with the
 * five tabs and their unread badges. The graph starts at home with a stored session, else at
 * sign-in; the server's auth failures open the gates; the badges are reloaded when a session
 * starts, on each push and when their tab opens; a link the activity was opened with ([uiState],
 * counted by [uiVersion]) is followed once the graph is there.
 */
@Suppress("UNCHECKED_CAST")
class MainScreenContent(
    private val activity: MainActivity,
    private val app: BeonApp,
    private val launcher: ManagedActivityResultLauncher<Any?, Any?>,
    private val uiVersion: MutableIntState,
    private val uiState: MutableState<String?>,
) : Function2<Composer, Int, Unit> {
    /**
     * Lets the object be passed wherever a composable with no arguments is expected: the composer
     * and the changed flags go to runComposable along with Content.
     */
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer, changed) { Content() }

    @Composable
    private fun Content() {
        // Read on every recomposition; the effects keyed on container are cancelled and started
        // again if getContainer returns a different object.
        val container = app.getContainer()
        val auth = container.getAuth()
        val navController = rememberNavController()
        val scope = rememberCoroutineScope()
        val context = LocalContext.current
        // Shared counters: the three badge effects below write them, and the bottom bar and the
        // navigation graph read them; remember keeps them across recompositions.
        val imUnread = remember { mutableIntStateOf(0) }
        val notifyUnread = remember { mutableIntStateOf(0) }
        // Fixed for the life of this composition, so later sign-ins and sign-outs move through
        // navigation, not through this value. With a stored session it is "home", and only then
        // can the session check below send the user to login.
        val startDestination = remember { if (auth.hasStoredSession()) "home" else "login" }
        // Seeded from userState so the first frame already has the current user before the
        // collector below starts replacing it.
        val user = remember { mutableStateOf(auth.userState.value) }
        val backStackEntry by navController.currentBackStackEntryAsState()
        // Null until the graph has a destination; the effects keyed on it rerun on every route
        // change.
        val currentRoute = backStackEntry?.destination?.route

        // The server's auth failures open the gates: sign-in, captcha, phone confirmation.
        LaunchedEffect(container, navController, block = GateLoader(container, navController, 0))
        // Like the loader above, these two are keyed on the container and the controller; the
        // three run side by side, and each is restarted on its own when either key changes.
        LaunchedEffect(container, navController, block = GateLoader(container, navController, 1))
        LaunchedEffect(container, navController, block = GateLoader(container, navController, 2))
        // Keyed on auth, so the collector runs as long as the composition and the auth object do;
        // each emitted user replaces the state and restarts the effects keyed on it.
        LaunchedEffect(auth) { auth.userFlow.collect { user.value = it } }
        LaunchedEffect(auth) {
            // The stored session is checked with the server (auth_me); one it no longer knows is
            // dropped, and the user signs in again.
            if (auth.restoreSession() == null && !auth.hasStoredSession() && startDestination != "login") {
                navController.navigate("login") { NavBuilderAction(24)(this) }
            }
        }
        // A signed-in user who still owes a captcha or a phone confirmation is sent to that gate,
        // whenever the user or the destination changes.
        LaunchedEffect(
            user.value,
            currentRoute,
            block = CaptchaGateCheck(container, container.friendsState.value.getToken(), false, user, navController, null)
                as suspend CoroutineScope.() -> Unit,
        )
        // The badges: when a session starts, on each push, and when the messages or the
        // notifications tab opens.
        LaunchedEffect(user.value?.userId) { NavigateSuspendAction(false, container, imUnread, notifyUnread).navigate() }
        // Keyed on the container only, so neither a route change nor a user change restarts it.
        LaunchedEffect(container, block = PrefetchCoroutine(container, imUnread, notifyUnread, 2))
        // A null route, before the graph has a destination, is passed as an empty string; every
        // route change reruns this.
        LaunchedEffect(currentRoute) { BlogRepoHolder().refreshCounters(currentRoute ?: "", container, imUnread, notifyUnread) }
        // Android 13+: the notification permission is asked for while it is not granted.
        LaunchedEffect(activity, block = BackgroundTaskLambda(activity, launcher, null, 19) as suspend CoroutineScope.() -> Unit)
        // Keyed on the counter rather than on the link, so the same link delivered twice is still
        // followed twice, provided uiVersion is bumped each time.
        LaunchedEffect(uiVersion.intValue) {
            // A bump with no pending link does nothing.
            val link = uiState.value ?: return@LaunchedEffect
            // Cleared before handling, so the link is consumed once, and a later bump without a
            // new link does not follow it again.
            uiState.value = null
            // The handler gets the same controller, scope, container and context as the graph, so
            // its navigation lands in the graph shown below.
            ScreenActionHandler(navController, scope, container, context)(link)
        }

        // Rebuilt on each composition so the titles follow the current string resources; these
        // routes also decide where the bottom bar shows.
        val tabs = listOf(
            Tab("home", stringResource(R.string.title_home), Icons.Filled.Home),
            Tab("im", stringResource(R.string.title_messages), Icons.Filled.Email),
            Tab("communities", stringResource(R.string.title_communities), Icons.Filled.Groups),
            Tab("notify", stringResource(R.string.title_notifications), Icons.Filled.Notifications),
            Tab("profile", stringResource(R.string.title_profile), Icons.Filled.Person),
        )
        // Example: currentRoute "im" matches a tab, so the bar shows; "login" or null does not.
        // The bar and the graph share the controller and both counters, so a badge change reaches
        // both.
        Scaffold(
            bottomBar = {
                // The bar shows on the tabs' own destinations only.
                SearchScreenContent(
                    tabs.any { it.route == currentRoute }, tabs, currentRoute ?: "", navController, imUnread, notifyUnread,
                ).invoke(currentComposer, 0)
            },
            content = AuthScreenContent.navigation(navController, startDestination, container, scope, context, imUnread, notifyUnread),
        )
    }
}
