/*
 * Composes the signup route. It remembers every form field as separate state and passes them all,
 * in a fixed positional order, to RegisterScreenContent. The content lambda it returns is drawn
 * inside a Scaffold with a snackbar host.
 */
package app.login

import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import app.ui3.AppUtils
import app.ui3.rememberSnackbarHelper
import app.ui3.runComposable
import auth.AuthRepository

/**
 * Route "signup": the registration form ([RegisterScreenContent]) with its captcha, invite code
 * and terms link. [onBack] returns to the login screen; [onDone] runs once the account is signed
 * in. An account that still waits for email confirmation shows that message instead.
 */
fun SignupScreen(
    auth: AuthRepository,
    onBack: () -> Unit,
    onDone: () -> Unit,
    composer: Composer,
    changed: Int,
) = runComposable(composer, changed) {
    val scope = rememberCoroutineScope()
    val snackbar = rememberSnackbarHelper()
    val context = LocalContext.current
    val accountCreated = remember { mutableStateOf(false) }
    // Email, username and invite code are saveable and survive recreation. The passwords, captcha
    // state, error and flags reset instead.
    val email = rememberSaveable { mutableStateOf("") }
    val usernameVisible = remember { mutableStateOf(false) }
    val username = rememberSaveable { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    val confirmPassword = remember { mutableStateOf("") }
    val inviteCode = rememberSaveable { mutableStateOf("") }
    // A primitive Int state starting at 0.
    val captchaAttempts = remember { mutableIntStateOf(0) }
    val captchaToken = remember { mutableStateOf<String?>(null) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val termsAccepted = remember { mutableStateOf(false) }
    val isLoading = remember { mutableStateOf(false) }
    // Built once and kept, so buildPath does not run again on recomposition.
    val termsUrl = remember { AppUtils.buildPath("help_tos.php") }
    // Rebuilt only when one of the six keys changes. The state objects need no keys because
    // remember keeps them as the same instances. The arguments are positional, so their order must
    // follow RegisterScreenContent's parameters.
    val content = remember(scope, auth, onBack, onDone, snackbar, context) {
        RegisterScreenContent(
            onBack, scope, auth, onDone, snackbar, accountCreated, email, usernameVisible, username, password,
            confirmPassword, inviteCode, captchaAttempts, captchaToken, errorMessage, context, termsAccepted,
            termsUrl, isLoading,
        )
    }
    // The content receives Scaffold's padding, the current composer and a changed mask of 0.
    Scaffold(snackbarHost = { SnackbarHost(snackbar.hostState) }) { padding ->
        content.invoke(padding, currentComposer, 0)
    }
}
