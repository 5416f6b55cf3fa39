/*
 * Builds the community-settings editor. A GroupFormViewModel keyed by the community id loads the
 * current settings. Until a title has arrived, the screen shows a loading or an error state with
 * retry; after that it shows the full form, so a later reload or error keeps the filled form on
 * screen. Every input writes back through a StateUpdater, and a photo pick goes to a
 * BackgroundWorkLambda on the composition scope. Saving sets submitting and then runs m0_2 in the
 * view model's scope with onSaved and a snackbar error handler.
 */
package panels
import modifier.*
import app.ui.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.lifecycle.*

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.m0_2
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.di.AppContainer
import app.gift.ViewModelFactory
import app.group.ui.BackgroundWorkLambda
import app.group.ui.ContentLambda
import app.group.ui.GroupChoice
import app.group.ui.GroupFormViewModel
import app.group.ui.GroupSwitch
import app.group.ui.StateUpdater
import app.group.ui.groupPrivacyLabels
import app.theme.Dimens
import app.ui.components.PrimaryButton
import app.ui.components.TextInputField
import app.ui.screens.AppScreenContent
import app.ui3.CommonHelpers
import app.ui3.ErrorState
import app.ui3.LoadingState
import app.ui3.rememberSnackbarHelper
import app.ui3.runComposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Route "group_edit/{id}": the settings of community [id] — photo, title, description, who sees it,
 * who starts topics and comments, joining, search and invites. [onSaved] runs once they are saved.
 */
@Suppress("UNCHECKED_CAST")
fun ItemScreen(
    container: AppContainer,
    id: Int,
    onBack: () -> Unit,
    onSaved: () -> Unit,
    composer: Composer,
    changed: Int,
) = runComposable(composer, changed) {
    // Keying by id means that editing two communities never shares one form state.
    val viewModel: GroupFormViewModel = viewModel(key = "group-edit-$id", factory = ViewModelFactory(container, id, 1))
    val snackbar = rememberSnackbarHelper()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // A closed picker yields null, and the current photo is left as it is.
    val pickPhoto = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            scope.launch(block = BackgroundWorkLambda(context, uri, viewModel, snackbar, null, 0) as suspend CoroutineScope.() -> Unit)
        }
    }
    val saving = viewModel.submitting.value
    val error = viewModel.errorMessage.value
    Scaffold(
        topBar = { AppScreenContent(4, onBack).invoke(currentComposer, 0) },
        snackbarHost = { SnackbarHost(snackbar.snackbar) },
    ) { padding ->
        val modifier = Modifier.fillMaxSize().padding(padding)
        // An empty title stands for "nothing loaded yet", so a reload while a title is present
        // keeps the form instead of the spinner.
        if (viewModel.loading.value && viewModel.title.value.isEmpty()) {
            LoadingState(modifier)
        } else if (error != null && viewModel.title.value.isEmpty()) {
            // Retry runs loadGroup in the view model's scope rather than the composition's.
            ErrorState(error, { viewModel.viewModelScope.launch { viewModel.loadGroup() } }, modifier)
        } else {
            Column(
                modifier.verticalScroll(rememberScrollState()).padding(Dimens.contentPadding),
                verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
            ) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing)) {
                    CommonHelpers.Avatar(viewModel.photo.value, viewModel.title.value, 72.dp)
                    // Choosing a photo is blocked while saving and once completed is true.
                    OutlinedButton(onClick = { pickPhoto.launch("image/*") }, enabled = !viewModel.completed.value && !saving) {
                        ContentLambda(viewModel, 0).invoke(this, currentComposer, 0)
                    }
                    // This button exists only while a photo is shown. Its click deletes the local
                    // file if there is one, clears both the file and the shown photo (which hides
                    // the button again), and sets photoPicked to true.
                    if (viewModel.photo.value != null) {
                        TextButton(
                            onClick = {
                                viewModel.photoFile.value?.delete()
                                viewModel.photoFile.value = null
                                viewModel.photo.value = null
                                viewModel.photoPicked.value = true
                            },
                            enabled = !saving,
                        ) { Text("Удалить фото") }
                    }
                }
                // Each field writes through its own StateUpdater built with a different integer.
                // The choices and switches below are locked while saving; the text fields are not.
                TextInputField(viewModel.title.value, StateUpdater(viewModel, 1), Modifier.fillMaxWidth(), label = "Название")
                TextInputField(viewModel.description.value, StateUpdater(viewModel, 2), Modifier.fillMaxWidth(), label = "Описание", singleLine = false)
                GroupChoice("Кто видит сообщество", groupPrivacyLabels, viewModel.privacy.intValue, StateUpdater(viewModel, 0), !saving)
                GroupChoice(
                    "Кто создаёт темы",
                    listOf("Любой участник", "Только модераторы"),
                    viewModel.discussion.intValue,
                    StateUpdater(viewModel, 7),
                    !saving,
                )
                GroupChoice(
                    "Кто комментирует темы",
                    listOf("Только участники", "Все пользователи"),
                    viewModel.comments.intValue,
                    StateUpdater(viewModel, 6),
                    !saving,
                )
                GroupSwitch("Вступление по заявке", viewModel.approval.value, StateUpdater(viewModel, 5), !saving)
                GroupSwitch("Показывать в поиске", viewModel.search.value, StateUpdater(viewModel, 3), !saving)
                GroupSwitch("Участники могут приглашать друзей", viewModel.invite.value, StateUpdater(viewModel, 4), !saving)
                // This inline message covers errors that arrive once a title is present, since the
                // full-screen error state above needs an empty title.
                if (error != null) Text(error, color = MaterialTheme.colorScheme.error)
                // Save sets submitting first, so the loading look and the locked controls appear
                // before m0_2 runs. The button needs a non-blank title and stays off once
                // completed is true.
                PrimaryButton(
                    text = "Сохранить",
                    onClick = {
                        viewModel.submitting.value = true
                        viewModel.viewModelScope.launch {
                            m0_2(viewModel, onSaved, { e: Throwable -> snackbar.showError(e) }, 2).invoke(null)
                        }
                    },
                    enabled = viewModel.title.value.isNotBlank() && !viewModel.completed.value,
                    loading = saving,
                )
            }
        }
    }
}
