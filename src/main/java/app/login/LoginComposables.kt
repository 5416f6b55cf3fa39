/*
 * Builds the login route from the caller's auth repository and navigation callbacks. It remembers
 * each form field as its own state and passes these states, a coroutine scope and the keyboard
 * controller to LoginScreen, all inside a scrolling column under a header.
 */
package app.login
import androidx.compose.ui.focus.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import app.theme.Dimens
import app.ui3.CommonHelpers
import app.ui3.runComposable
import auth.AuthRepository

/** The login screen as compiled-form callers reach it. */
object LoginComposables {

    /**
     * Route "login": the login form ([LoginScreen]) under a header. A successful sign-in calls
     * [onLoggedIn]; the register link opens [onSignup], "forgot password" opens [onForgot].
     */
    @JvmStatic
    fun loginScreen(
        auth: AuthRepository,
        onLoggedIn: () -> Unit,
        onSignup: () -> Unit,
        onForgot: () -> Unit,
        composer: Composer,
        changed: Int,
    ) = runComposable(composer, changed) {
        // Remembered so the same requester object is kept across recompositions.
        val focusRequester = remember { FocusRequester() }
        // Can be null when no keyboard controller is available; it reaches LoginScreen as
        // authState.
        val keyboard = LocalSoftwareKeyboardController.current
        val scope = rememberCoroutineScope()
        // Only the login text is saveable and survives recreation. The password, error, visibility
        // and loading states below use plain remember and start over.
        val login = rememberSaveable { mutableStateOf("") }
        val password = remember { mutableStateOf("") }
        val error = remember { mutableStateOf<String?>(null) }
        val passwordVisible = remember { mutableStateOf(false) }
        val loading = remember { mutableStateOf(false) }
        // Scaffold's padding is applied before verticalScroll, so the scrolling content stays
        // inside the bars.
        Scaffold { padding ->
            Column(Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState())) {
                CommonHelpers.ShowLabeledText("Вход", "Социальная сеть рядом", Modifier.padding(Dimens.screenPadding))
                // Arguments go by name: authState receives the keyboard, navigator the auth
                // repository, phoneText the login state and onSubmit the signup callback.
                // loginInput carries the fallback failure text.
                LoginScreen(
                    focusRequester = focusRequester,
                    loginInput = "Не удалось войти",
                    authState = keyboard,
                    coroutineScope = scope,
                    navigator = auth,
                    onLogin = onLoggedIn,
                    onForgot = onForgot,
                    colors = MaterialTheme.colorScheme,
                    phoneText = login,
                    errorMessage = error,
                    passwordText = password,
                    passwordVisible = passwordVisible,
                    isLoading = loading,
                    onSubmit = onSignup,
                )
            }
        }
    }
}
