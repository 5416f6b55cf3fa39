/*
 * Builds the group-chat creation screen inside runComposable: a scaffold with a back-enabled top
 * bar over a column holding the subject field, a hint line, any error text, the friend picker and
 * the create control. All state lives in ChatUserListViewModel. The field, the picker and the
 * create control all read and write that one view model, so what is typed and picked is what the
 * create step sees.
 */
package views
import app.ui.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.lifecycle.*

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.chat.ChatUserListViewModel
import app.chat.ComposeLambda
import app.di.AppContainer
import app.group.ui.FriendPickerContent
import app.theme.Dimens
import app.ui.components.TextInputField
import app.ui.screens.ViewModelFactory
import app.ui3.AppTopBar
import app.ui3.runComposable

/**
 * Route "im_group_create": a new group chat — its subject and the friends to add (at least two);
 * "create" starts it and hands the new conversation's id to [onCreated].
 */
fun ContactsScreen(
    changed: Int,
    onBack: () -> Unit,
    onCreated: (Any?) -> Unit,
    container: AppContainer,
    composer: Composer,
) = runComposable(composer, changed) {
    // The view model comes from the current ViewModelStoreOwner, so the subject, the selection and
    // errors outlive recomposition; the factory receives the container and the value 6.
    val viewModel: ChatUserListViewModel = viewModel(factory = ViewModelFactory(container, 6))
    Scaffold(topBar = { AppTopBar("Новый групповой чат", onBack) }) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(Dimens.screenPadding),
            verticalArrangement = Arrangement.spacedBy(Dimens.spacingMedium),
        ) {
            // Each keystroke is written straight into viewModel.subject, and the field shows that
            // state's value on the next recomposition.
            TextInputField(viewModel.subject.value, { viewModel.subject.value = it }, Modifier.fillMaxWidth(), label = "Название чата (необязательно)")
            Text("Участники: выберите не меньше двух друзей", style = MaterialTheme.typography.titleSmall)
            // The error line is composed only while errorMessage holds a non-null text.
            viewModel.errorMessage.value?.let {
                Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
            }
            // weight(1f) gives the picker all the height left after the fixed rows, which keeps
            // the create control below it visible instead of being pushed off screen.
            Column(Modifier.weight(1f)) {
                FriendPickerContent(viewModel.loading, viewModel.friends, viewModel.selectedIds, 0).invoke(currentComposer, 0)
            }
            // The create control gets the same view model and onCreated, so it acts on the subject
            // and selection entered above.
            ComposeLambda(viewModel, 0, onCreated).invoke(currentComposer, 0)
        }
    }
}
