/*
 * Builds the community-creation form inside runComposable. A view model from ViewModelFactory
 * holds every field, and each input writes its edits straight back into that state, so every
 * recomposition shows the view model's values. The create button hands control to state.create,
 * whose callback passes the new id on to onCreated. isSaving does two jobs: it locks the choice
 * controls and gives the button its loading look.
 */
package panels
import app.ui.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.lifecycle.*

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.di.AppContainer
import app.group.ui.CreateGroupState
import app.group.ui.GroupChoice
import app.group.ui.GroupSwitch
import app.group.ui.groupPrivacyLabels
import app.theme.Dimens
import app.ui.components.PrimaryButton
import app.ui.components.TextInputField
import app.ui.screens.AppScreenContent
import app.ui.screens.ViewModelFactory
import app.ui3.runComposable

/**
 * Route "group_create": the form of a new community. Once it is created [onCreated] gets its id;
 * [onBack] leaves the form.
 */
fun GalleryScreen(
    changed: Int,
    onBack: () -> Unit,
    onCreated: (Any?) -> Unit,
    container: AppContainer,
    composer: Composer,
) = runComposable(composer, changed) {
    // The view model is fetched without a key, so the composition's view-model owner keeps one
    // instance for this route across recompositions.
    val state: CreateGroupState = viewModel(factory = ViewModelFactory(container, 2))
    // This state is read once per composition, so the whole body recomposes when saving starts or
    // ends.
    val saving = state.isSaving.value
    Scaffold(topBar = { AppScreenContent(3, onBack).invoke(currentComposer, 0) }) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(Dimens.contentPadding),
            verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
        ) {
            TextInputField(state.name.value, { state.name.value = it }, Modifier.fillMaxWidth(), label = "Название")
            TextInputField(state.description.value, { state.description.value = it }, Modifier.fillMaxWidth(), label = "Описание", singleLine = false)
            // Only the privacy choice and the switch take !saving. The two text fields get no
            // enabled flag.
            GroupChoice("Кто видит сообщество", groupPrivacyLabels, state.topicIndex.intValue, { state.topicIndex.intValue = it }, !saving)
            GroupSwitch("Вступление по заявке", state.isPrivate.value, { state.isPrivate.value = it }, !saving)
            state.error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // The button is enabled once the name has a non-blank character. For example, "  "
            // keeps it off, while " a" turns it on.
            PrimaryButton(
                text = "Создать",
                onClick = { state.create { id -> onCreated(id) } },
                enabled = state.name.value.isNotBlank(),
                loading = saving,
            )
        }
    }
}
