package options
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
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.comments2.NoteEditorViewModel
import app.comments2.saveNoteDraft
import app.di.AppContainer
import app.gift.ViewModelFactory
import app.theme.Dimens
import app.ui.components.TextInputField
import app.ui.screens.AppScreenContent
import app.ui3.ComposeComponents
import app.ui3.primaryButton
import app.ui3.runComposable
import kotlinx.coroutines.launch

/**
 * Route "group_post_edit/{id}": the editor of a community topic — subject and text, kept as a draft
 * while typing. Saving sends the edit and calls [onSaved].
 */
fun SettingDetailScreen(
    container: AppContainer,
    id: Int,
    onBack: () -> Unit,
    onSaved: () -> Unit,
    composer: Composer,
    changed: Int,
) = runComposable(composer, changed) {
    val viewModel: NoteEditorViewModel = viewModel(key = "group-post-edit-$id", factory = ViewModelFactory(container, id, 5))
    // Each change replaces the pending draft write, so only the last text is stored.
    val onChange: (Boolean, String) -> Unit = { isSubject, text ->
        if (isSubject) viewModel.subject.value = text else viewModel.body.value = text
        viewModel.loadJob?.cancel()
        viewModel.loadJob = viewModel.viewModelScope.launch { saveNoteDraft(viewModel) }
    }
    Scaffold(topBar = { AppScreenContent(12, onBack).invoke(currentComposer, 0) }) { padding ->
        val error = viewModel.errorMessage.value
        when {
            viewModel.isLoading.value -> ComposeComponents.progressIndicator(Modifier.padding(padding))
            error != null && viewModel.subject.value.isEmpty() && viewModel.body.value.isEmpty() ->
                ComposeComponents.errorView(error, onBack, Modifier.padding(padding))
            else -> Column(
                modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(Dimens.screenPadding),
                verticalArrangement = Arrangement.spacedBy(Dimens.spacingMedium),
            ) {
                TextInputField(viewModel.subject.value, { onChange(true, it) }, Modifier.fillMaxWidth(), label = "Заголовок")
                TextInputField(viewModel.body.value, { onChange(false, it) }, Modifier.fillMaxWidth(), label = "Текст", singleLine = false)
                if (error != null) {
                    Text(error, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
                }
                primaryButton(if (viewModel.saving.value) "Сохранение…" else "Сохранить") { viewModel.save(onSaved) }
            }
        }
    }
}
