/*
 * Gives two static entry points. loginFlow passes the text of the login and password states to
 * performLogin, while the loading and error states go in as states. performLogin takes loading
 * before the login text and error before the password, so the argument order differs from
 * loginFlow's. profileName draws one ellipsized line of text and fills in a default for each
 * optional argument.
 */
package app.profile

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import app.login.performLogin
import app.ui3.runComposable
import auth.AuthRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Statics that compiled-form callers reach under this name: the login request of the login form
 * and the profile name line.
 */
object ProfileNameText {

    /**
     * The login request with the form's fields as states (the keyboard action and the button
     * handler hold it this way); the values are read when it runs.
     */
    @JvmStatic
    fun loginFlow(
        failureText: String,
        keyboard: SoftwareKeyboardController?,
        scope: CoroutineScope,
        login: MutableState<String>,
        password: MutableState<String>,
        loading: MutableState<Boolean>,
        error: MutableState<String?>,
        auth: AuthRepository,
        onLoggedIn: () -> Unit,
    ) = performLogin(failureText, keyboard, scope, loading, login.value, error, password.value, auth, onLoggedIn)

    /**
     * Compiled form: the display name [title] on one line in [style], the user name [value] when
     * the display name is blank.
     */
    @JvmStatic
    fun profileName(
        title: String,
        modifier: Modifier?,
        value: String,
        style: TextStyle?,
        maxLines: Int,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = runComposable(composer, changed) {
        // Defaults: a blank title shows value, a null modifier becomes Modifier, a null style
        // takes LocalTextStyle.current, and maxLines of 0 or less becomes 1. Example: title " "
        // with value "anna" and maxLines 0 gives one line reading anna.
        Text(
            title.ifBlank { value },
            modifier = modifier ?: Modifier,
            style = style ?: LocalTextStyle.current,
            maxLines = if (maxLines > 0) maxLines else 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
