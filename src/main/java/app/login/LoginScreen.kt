/*
 * Renders a login form as one vertical column: an identifier field, a password field with a
 * visibility toggle, a forgot-password link, an error banner that appears only when needed, a
 * submit button and a register prompt. All form state lives in MutableState holders owned by the
 * caller. The screen only reads and writes those holders, so it recomposes whenever the caller's
 * state changes. Editing either field clears errorMessage, which hides the banner. A login can
 * start in two ways: the password field's Done action calls performLogin with the current text
 * values, and the button builds a LoginAction from the state holders and invokes it.
 */
package app.login
import app.ui.*
import h2.*
import androidx.compose.ui.focus.*
import androidx.compose.ui.draw.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import app.ui.components.PrimaryButton
import app.ui.components.TextInputField
import app.theme.Dimens
import auth.AuthRepository
import com.brirevo.app.R
import h2.r2_2
import kotlinx.coroutines.CoroutineScope

/**
 * focusRequester is attached to the password field below and requested by the identifier field's
 * Next action, so the caller must keep one instance across recompositions. onSubmit is the
 * callback wired to the register button, not to the login button.
 */
@Composable
fun LoginScreen(
    focusRequester: FocusRequester,
    loginInput: String,
    authState: r2_2?,
    coroutineScope: CoroutineScope,
    navigator: AuthRepository,
    onLogin: () -> Unit,
    onForgot: () -> Unit,
    colors: ColorScheme,
    phoneText: MutableState<String>,
    errorMessage: MutableState<String?>,
    passwordText: MutableState<String>,
    passwordVisible: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    onSubmit: () -> Unit
) {
    Column(
        modifier = Modifier.padding(Dimens.screenPadding),
        verticalArrangement = Arrangement.spacedBy(Dimens.spacingMedium),
        horizontalAlignment = Alignment.Start
    ) {
        // Each keystroke stores the new text and resets errorMessage to null in the same callback.
        // This removes the banner from a previous failed attempt as soon as the user starts
        // correcting input.
        TextInputField(
            value = phoneText.value,
            onValueChange = {
                phoneText.value = it
                errorMessage.value = null
            },
            label = stringResource(R.string.login_field),
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
            actions = KeyboardActions(
                onNext = { focusRequester.requestFocus() }
            )
        )
        // This field carries the focusRequester modifier, so it is where focus lands after Next on
        // the field above. passwordVisible is a non-null Boolean, so the == true test is the same
        // as reading it directly: true shows plain text, false masks it.
        TextInputField(
            value = passwordText.value,
            onValueChange = {
                passwordText.value = it
                errorMessage.value = null
            },
            modifier = Modifier.focusRequester(focusRequester),
            label = stringResource(R.string.login_password),
            singleLine = true,
            visualTransformation = if (passwordVisible.value == true) VisualTransformation.None else PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
            actions = KeyboardActions(
                onDone = {
                    performLogin(
                        loginInput = loginInput,
                        authState = authState,
                        coroutineScope = coroutineScope,
                        isLoading = isLoading,
                        phone = phoneText.value,
                        errorMessage = errorMessage,
                        password = passwordText.value,
                        navigator = navigator,
                        onLogin = onLogin
                    )
                }
            ),
            trailingIcon = {
                IconButton(onClick = { passwordVisible.value = passwordVisible.value != true }) {
                    // The icon shows the action a tap performs: VisibilityOff while the password
                    // is shown, Visibility while it is masked. contentDescription is null, so
                    // accessibility services get no label for this button.
                    Icon(
                        if (passwordVisible.value == true) Icons.Outlined.VisibilityOff else Icons.Outlined.Visibility,
                        contentDescription = null,
                        tint = colors.onSurfaceVariant
                    )
                }
            }
        )
        // Alignment.End overrides the column's Start alignment for this child only, pushing the
        // link to the right edge.
        TextButton(onClick = onForgot, modifier = Modifier.align(Alignment.End)) {
            Text(stringResource(R.string.login_forgot))
        }
        // The banner exists only while errorMessage is non-null. The !! on the Text below depends
        // on this check, which is read in the same composition pass.
        if (errorMessage.value != null) {
            // clip rounds the row to the theme's small shape before the rectangular background is
            // painted, so the tint follows the rounded corners. The background is the error color
            // at 10% opacity behind error-colored icon and text.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(MaterialTheme.shapes.small)
                    .background(colors.error.copy(alpha = 0.1f), RectangleShape)
                    .padding(horizontal = Dimens.spacingMedium, vertical = Dimens.spacingSmall),
                horizontalArrangement = Arrangement.spacedBy(Dimens.spacingSmall),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(Icons.Outlined.ErrorOutline, contentDescription = null, modifier = Modifier.size(Dimens.iconSmall), tint = colors.error)
                Text(errorMessage.value!!, color = colors.error, style = MaterialTheme.typography.bodyMedium)
            }
        }
        // Unlike the Done action, which passes phoneText.value and passwordText.value as strings,
        // this passes the MutableState holders themselves to a new LoginAction built on every
        // click. loading mirrors isLoading.value.
        PrimaryButton(
            onClick = {
                LoginAction(loginInput, authState, coroutineScope, phoneText, passwordText, isLoading, errorMessage, navigator, onLogin).invoke()
            },
            text = stringResource(R.string.login_submit),
            loading = isLoading.value
        )
        // The divider uses the outline color at 40% opacity to separate the login actions from the
        // register prompt.
        HorizontalDivider(
            thickness = Dimens.dividerThickness,
            color = colors.outline.copy(alpha = 0.4f)
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            Text(
                stringResource(R.string.login_no_account),
                color = colors.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
            // The register button fires onSubmit.
            TextButton(onClick = onSubmit) {
                Text(stringResource(R.string.login_register))
            }
        }
    }
}
