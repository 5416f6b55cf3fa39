/*
 * Holds two separate jobs: copying a picked uri on the IO dispatcher, and routing after
 * authentication. initialize navigates synchronously and returns at once. Push-token registration
 * runs later in the given scope, only when Firebase's token task completes.
 */
package app.files
import input.*

import android.content.Context
import androidx.navigation.NavController
import app.account.AccountCoroutine
import app.di.AppContainer
import app.nav.NavBuilderAction
import com.brirevo.app.BeonApp
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object UriFileHelper {
    /** Copies the picked [uri] into a new file of the cache, off the main thread. */
    @JvmStatic
    suspend fun copyToOutbox(context: Context, uri: android.net.Uri): java.io.File =
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            val name = uri.lastPathSegment?.substringAfterLast('/')?.ifBlank { null } ?: "file"
            val target = java.io.File.createTempFile("pick_", "_$name", context.cacheDir)
            context.contentResolver.openInputStream(uri)!!.use { input -> target.outputStream().use { input.copyTo(it) } }
            target
        }

    /**
     * After a sign-in, a sign-up or a passed gate (ServiceInitializer): a gate returns to where
     * the user was; otherwise the graph starts over at home (the tabs' start from now on) and the
     * auth screens leave the back stack. The device's push token is registered for the signed-in
     * user (device_register).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun initialize(container: AppContainer, navigator: NavController, scope: CoroutineScope, context: Context) {
        // route is null when there is no current destination, and then the home branch is taken.
        val route = navigator.currentDestination?.route
        // The back stack is popped only when a gate screen is on top and something lies beneath
        // it; a gate with nothing under it also goes home.
        if ((route == "captcha_gate" || route == "mobile_verify_gate") && navigator.previousBackStackEntry != null) {
            navigator.popBackStack()
        } else {
            // The options are configured by NavBuilderAction(16), which is applied to this
            // navigation's builder.
            navigator.navigate("home") { NavBuilderAction(16)(this) }
            // This is set after navigate, so it changes which destination the graph starts at from
            // now on; the back stack just built is left as it is.
            navigator.graph.setStartDestination("home")
        }
        // The application context must be a BeonApp, or the cast throws.
        val app = context.applicationContext as BeonApp
        // Without a Firebase configuration on the device there is no push token to register.
        val token = runCatching { FirebaseMessaging.getInstance().token }.getOrNull() ?: return
        // A failed task still launches the registration, with a null token.
        token.addOnCompleteListener { task ->
            val fcmToken = if (task.isSuccessful) task.result else null
            // AccountCoroutine kind 26 gets the app and the token, with no completion, and is cast
            // to a suspend block so launch can run it.
            scope.launch(block = AccountCoroutine(app, fcmToken, null, 26) as suspend CoroutineScope.() -> Unit)
        }
    }
}
