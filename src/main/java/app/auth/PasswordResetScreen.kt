/*
 * Builds the password reset screen inside runComposable: a Scaffold whose top bar back action
 * calls onBack, and a padded column that holds the form. The screen owns four states and hands
 * them to AuthScreenContent.passwordReset, together with a coroutine scope and the container's
 * session. It then invokes the returned form.
 */
package app.auth
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import app.di.AppContainer
import app.theme.Dimens
import app.ui3.AppTopBar
import app.ui3.runComposable

/**
 * Route "forgot_password": the reset request form ([AuthScreenContent.passwordReset]); after the
 * mail is sent only the confirmation and a way back ([onBack]) remain.
 */
fun PasswordResetScreen(container: AppContainer, onBack: () -> Unit, composer: Composer, changed: Int) =
    runComposable(composer, changed) {
        // This scope belongs to the composition and is cancelled when the screen leaves it.
        val scope = rememberCoroutineScope()
        // sent and login are saveable, so they survive configuration changes. error and loading
        // use plain remember and start over afterwards.
        val sent = rememberSaveable { mutableStateOf(false) }
        val login = rememberSaveable { mutableStateOf("") }
        val error = remember { mutableStateOf<String?>(null) }
        val loading = remember { mutableStateOf(false) }
        Scaffold(topBar = { AppTopBar("Восстановление пароля", onBack) }) { padding ->
            Column(
                Modifier.fillMaxSize().padding(padding).padding(Dimens.screenPadding),
                verticalArrangement = Arrangement.spacedBy(Dimens.spacingMedium),
            ) {
                // The states themselves are passed, not their values, so the form can both read
                // and set them.
                val form = AuthScreenContent.passwordReset(onBack, scope, container.getSession(), sent, login, error, loading)
                form()
            }
        }
    }
