/*
 * Builds the account settings screen around PrivacyViewModel: a scaffold whose top bar comes from
 * AppScreenContent(18, onBack) and whose body is drawn by ContentLambda, with a confirmation
 * dialog composed over it. The dialog appears while the view model's canChangePassword state is
 * true. Dismissing it or pressing cancel runs StateAction(viewModel, 0), and confirming runs
 * ShopActionDispatcher(viewModel, 23, onDeleted), the only path that carries onDeleted.
 */
package views
import app.ui.*
import androidx.lifecycle.*

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.viewmodel.compose.viewModel
import app.di.AppContainer
import app.gift.ShopActionDispatcher
import app.group.ui.ContentLambda
import app.settings.PrivacyViewModel
import app.settings.StateAction
import app.ui.screens.AppScreenContent
import app.ui.screens.ViewModelFactory
import app.ui3.runComposable

/**
 * Route "account": profile privacy, comment permission, search/invisible/views/NSFW switches,
 * password change, e-mail change and account deletion. After the deletion [onDeleted] leads to
 * the login screen.
 */
fun MessageScreen(
    container: AppContainer,
    onBack: () -> Unit,
    onDeleted: () -> Unit,
    composer: Composer,
    changed: Int,
) = runComposable(composer, changed) {
    // ViewModelFactory receives the container and 13; the view model is kept across
    // recompositions, so the dialog flag and the settings survive them.
    val viewModel: PrivacyViewModel = viewModel(factory = ViewModelFactory(container, 13))
    Scaffold(
        topBar = { AppScreenContent(18, onBack).invoke(currentComposer, 0) },
    ) { padding ->
        ContentLambda(viewModel, 10).invoke(padding, currentComposer, 0)
    }
    // The delete button asks first; the account is deleted only on confirmation.
    if (viewModel.canChangePassword.value) {
        // A tap outside the dialog, the back key and the cancel button all run the same
        // StateAction, so they act alike.
        AlertDialog(
            onDismissRequest = { StateAction(viewModel, 0).invoke() },
            title = { Text("Удалить аккаунт?") },
            text = { Text("Аккаунт будет деактивирован (soft-delete).") },
            confirmButton = {
                TextButton(onClick = { ShopActionDispatcher(viewModel, 23, onDeleted).invoke() }) {
                    // The confirm label is drawn in the theme's error color.
                    Text("Удалить", color = MaterialTheme.colorScheme.error)
                }
            },
            dismissButton = {
                TextButton(onClick = { StateAction(viewModel, 0).invoke() }) { Text("Отмена") }
            },
        )
    }
}
