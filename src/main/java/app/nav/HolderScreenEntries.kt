package app.nav
import uc.*

import androidx.compose.runtime.Composer
import app.auth.PasswordResetScreen
import app.di.AppContainer
import app.login.SignupScreen
import app.ui3.AppUtils
import auth.AuthRepository
import uc.e0_2

// Two screens that the graph calls through holders of plain statics (the app's AppUtils and the
// kotlin.ResultKt bridge uc.e0_2), which build without the screens; they reach them from here.

/** Route "signup": [SignupScreen]. */
fun AppUtils.AuthScreen(auth: AuthRepository, onBack: () -> Unit, onDone: () -> Unit, composer: Composer, changed: Int) =
    SignupScreen(auth, onBack, onDone, composer, changed)

/** Route "forgot_password": [PasswordResetScreen]. */
fun e0_2.f(container: AppContainer, onBack: () -> Unit, composer: Composer, changed: Int) =
    PasswordResetScreen(container, onBack, composer, changed)
