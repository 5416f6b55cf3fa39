package app.profile

import androidx.compose.runtime.Composer
import app.login.LoginComposables
import auth.AuthRepository

/** The name the navigation graph calls the login screen by. */
object ProfileUi {

    /** Route "login": [LoginComposables.loginScreen]. */
    fun ProfileNameText(
        auth: AuthRepository,
        onLoggedIn: () -> Unit,
        onSignup: () -> Unit,
        onForgot: () -> Unit,
        composer: Composer,
        changed: Int,
    ) = LoginComposables.loginScreen(auth, onLoggedIn, onSignup, onForgot, composer, changed)
}
