/*
 * Draws the new-password form inside a column: two masked fields, an error line and a save button.
 * All input and status live in MutableState holders passed in by the screen, and this class only
 * reads and writes them. A save click builds a LoginAction with the same holders and the account
 * data, then runs it.
 */
package passwords
import app.core.*
import app.ui.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.PasswordVisualTransformation
import app.login.LoginAction
import app.ui.components.PrimaryButton
import app.ui.components.TextInputField
import app.ui3.runComposable
import kotlinx.coroutines.CoroutineScope
import models.DataSource

// (Package passwords; kept beside UiHelpers.PasswordScreen, the screen whose content this is.)

/**
 * Content of the new-password screen (UiHelpers.PasswordScreen): the password typed twice, the
 * last failure, and the button that confirms the reset of [accountName] with the mailed code
 * [accountKey]; [onDone] runs once the server accepts it.
 */
class PasswordContent(
    private val onDone: () -> Any?,
    private val accountName: String,
    private val accountKey: String?,
    private val dataSource: DataSource?,
    private val scope: CoroutineScope,
    private val password: MutableState<String>,
    private val repeat: MutableState<String>,
    private val message: MutableState<String?>,
    private val busy: MutableState<Boolean>,
) : Function3<ColumnScope?, Composer, Int, Unit> {
    override fun invoke(column: ColumnScope?, composer: Composer, changed: Int) = runComposable(composer, changed) {
        // Each field writes straight into its state, so every keystroke recomposes this content
        // with the new value.
        TextInputField(
            value = password.value,
            onValueChange = { password.value = it },
            label = "Новый пароль",
            visualTransformation = PasswordVisualTransformation(),
        )
        TextInputField(
            value = repeat.value,
            onValueChange = { repeat.value = it },
            label = "Повторите пароль",
            visualTransformation = PasswordVisualTransformation(),
        )
        // The message is read once into a local, so the null check and the Text see the same
        // value.
        val error = message.value
        if (error != null) {
            Text(error, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium)
        }
        // The button is enabled once both fields are non-empty; this check does not compare them.
        // loading mirrors busy, and a null dataSource makes the click do nothing.
        PrimaryButton(
            text = "Сохранить",
            onClick = {
                val container = dataSource ?: return@PrimaryButton
                LoginAction(onDone, accountName, accountKey, container, scope, password, repeat, message, busy).invoke()
            },
            enabled = password.value.isNotEmpty() && repeat.value.isNotEmpty(),
            loading = busy.value,
        )
    }
}
