/*
 * Composes the invite form inside the scaffold's padding: a hint, an address field, a message
 * field, an error line and a send button, all read from MessagesViewModel on each recomposition.
 * The two fields write back through StringSinkLambda, with mode 0 for the addresses and mode 1 for
 * the message. The button hands the view model, scope, snackbar and context to
 * ScreenActionLambda2.
 */
package screens
import app.ui.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import app.complaint.SnackbarHelper
import app.theme.Dimens
import app.ui.components.PrimaryButton
import app.ui.components.TextInputField
import app.ui.screens.MessagesViewModel
import app.ui.screens.ScreenActionLambda2
import app.ui.screens.StringSinkLambda
import app.ui3.runComposable
import kotlinx.coroutines.CoroutineScope

/**
 * Scaffold bodies of the screens in Dimension. Kind 0, the invite screen: addresses, a message and
 * "Отправить", which sends the invitations (ScreenActionLambda2 mode 0).
 */
class ScreenBody(
    private val viewModel: MessagesViewModel,
    private val scope: CoroutineScope,
    private val snackbar: SnackbarHelper,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (PaddingValues, Composer, Int) -> Unit {
    /**
     * The scaffold padding is applied before verticalScroll, so it stays fixed. The inner content
     * padding comes after, so it scrolls with the column.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) = runComposable(composer, changed) {
        // The casts expect query to hold a String and errorMessage a String or null. Any other
        // value throws ClassCastException here.
        val emails = viewModel.query.value as String
        val error = viewModel.errorMessage.value as String?
        Column(
            Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(Dimens.contentPadding),
            verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
        ) {
            Text("Друзья получат письмо со ссылкой на регистрацию и кодом приглашения.", style = MaterialTheme.typography.bodyMedium)
            TextInputField(
                value = emails,
                onValueChange = StringSinkLambda(viewModel, 0),
                modifier = Modifier.fillMaxWidth(),
                label = "E-mail (несколько — через запятую)",
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            )
            // The message field allows several lines, while the address field above is single-line
            // and brings up the email keyboard.
            TextInputField(
                value = viewModel.draft.value as String,
                onValueChange = StringSinkLambda(viewModel, 1),
                modifier = Modifier.fillMaxWidth(),
                label = "Сообщение",
                singleLine = false,
            )
            // The error line is composed only while errorMessage holds a non-null value.
            if (error != null) Text(error, color = MaterialTheme.colorScheme.error)
            // Blank input such as "  " keeps the button disabled. The loading flag is re-read from
            // isLoading() on every recomposition.
            PrimaryButton(
                text = "Отправить",
                onClick = ScreenActionLambda2(viewModel, scope, snackbar, context, 0) as () -> Unit,
                enabled = emails.isNotBlank(),
                loading = viewModel.isLoading(),
            )
        }
    }
}
