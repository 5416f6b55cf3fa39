/*
 * Shows a phone-confirmation step whose layout depends on showForm. While showForm is false it
 * shows a centered header and a button that calls openBot with the token store, link text and the
 * status and showForm holders. While showForm is true it embeds a WebView from
 * createPhoneConfirmWebView and adds a button that sets showForm back to false. Both layouts share
 * a retry button that launches confirmPhone, disabled while confirmBusy is true, and a status line
 * shown whenever status holds text.
 */
package app.login
import app.ui.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.components.PrimaryButton
import app.ui.components.ScreenHeader
import auth.AuthRepository
import auth.TokenStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun PhoneConfirmScreen(
    padding: PaddingValues,
    botLinkText: String,
    confirmBusy: MutableState<Boolean>,
    status: MutableState<String?>,
    context: Context,
    pageUrl: String,
    coroutineScope: CoroutineScope,
    authRepository: AuthRepository,
    onOpenSection: () -> Unit,
    tokenStore: TokenStore,
    showForm: MutableState<Boolean>
) {
    // With the form shown, children stack from the top, so the weighted WebView can take the
    // remaining height. Without it, the header and buttons are centered vertically.
    Column(
        modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp),
        verticalArrangement = if (showForm.value == true) Arrangement.Top else Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (showForm.value != true) {
            ScreenHeader(
                "Подтвердите телефон",
                "Чтобы писать сообщения и публиковать записи, подтвердите номер телефона."
            )
            Spacer(modifier = Modifier.height(24.dp))
            PrimaryButton(
                onClick = {
                    openBot(
                        tokenStore = tokenStore,
                        botLinkText = botLinkText,
                        status = status,
                        showForm = showForm
                    )
                },
                modifier = Modifier.fillMaxWidth(),
                text = "Открыть подтверждение"
            )
        } else {
            Text(
                "Подтверждение телефона",
                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                style = MaterialTheme.typography.titleMedium
            )
            // AndroidView calls factory only when the view is first created, and no update lambda
            // is given. Later changes to pageUrl or the other arguments therefore do not rebuild
            // the WebView while it stays in composition. weight(1f) gives it all the height left
            // after the fixed-size children.
            AndroidView(
                factory = {
                    createPhoneConfirmWebView(
                        context = context,
                        pageUrl = pageUrl,
                        coroutineScope = coroutineScope,
                        confirmBusy = confirmBusy,
                        authRepository = authRepository,
                        onOpenSection = onOpenSection,
                        status = status
                    )
                },
                modifier = Modifier.fillMaxWidth().weight(1f)
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
        // The label and the enabled flag below both come from confirmBusy. While it is true, the
        // button shows the checking text and ignores taps.
        val confirmLabel = if (confirmBusy.value) "Проверка…" else "Проверить снова"
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                coroutineScope.launch {
                    // confirmPhone runs inside a coroutine launched on coroutineScope and is also
                    // given that same scope along with the state holders it may update.
                    confirmPhone(
                        coroutineScope = coroutineScope,
                        authRepository = authRepository,
                        onOpenSection = onOpenSection,
                        confirmBusy = confirmBusy,
                        status = status
                    )
                }
            },
            enabled = !confirmBusy.value,
            text = confirmLabel
        )
        // The hide button appears only in the form layout. Setting showForm to false removes the
        // WebView from composition and returns to the centered layout.
        if (showForm.value == true) {
            Spacer(modifier = Modifier.height(8.dp))
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = { showForm.value = false },
                text = "Скрыть форму"
            )
        }
        // The safe cast to String acts only as a null check because status already holds String?.
        // The status.value!! below relies on it, and the text is always drawn in the error color.
        if ((status.value as? String) != null) {
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                status.value!!,
                color = MaterialTheme.colorScheme.error,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
