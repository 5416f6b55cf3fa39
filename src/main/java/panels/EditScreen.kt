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
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import app.ui3.rememberSnackbarHelper
import app.group.ui.BackgroundWorkLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.comments2.CommentScreenHandler
import app.comments2.PostEditViewModel
import app.controls.switchRow
import app.di.AppContainer
import app.gift.ViewModelFactory
import app.theme.Dimens
import app.ui.components.TextInputField
import app.ui.screens.AppScreenContent
import app.ui3.ComposeComponents
import app.ui3.optionList
import app.ui3.primaryButton
import app.ui3.runComposable

/** Who may see a post, and who may comment on it: the privacy levels the server knows. */
internal val PRIVACY_LEVELS = listOf(63 to "Всем", 2 to "Друзьям", 1 to "Только мне")

/**
 * Route "post_edit/{id}": the editor of one of the user's blog posts — title, text (kept as a draft
 * while typing), category, who sees it and who may comment, whether it shows on the main page and
 * in search. Saving sends the edit and calls [onSaved].
 */
@Suppress("UNCHECKED_CAST")
fun EditScreen(
    container: AppContainer,
    id: Int,
    onBack: () -> Unit,
    onSaved: () -> Unit,
    composer: Composer,
    changed: Int,
) = runComposable(composer, changed) {
    val viewModel: PostEditViewModel = viewModel(key = "post-edit-$id", factory = ViewModelFactory(container, id, 6))
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val snackbar = rememberSnackbarHelper()
    // A picked picture is copied and uploaded into [PostEditViewModel.attachments] (BackgroundWorkLambda kind 5).
    val pickImage = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) scope.launch(block = BackgroundWorkLambda(context, uri, viewModel, snackbar, null, 5) as suspend CoroutineScope.() -> Unit)
    }
    Scaffold(
        topBar = { AppScreenContent(13, onBack).invoke(currentComposer, 0) },
        snackbarHost = { SnackbarHost(snackbar.hostState) },
    ) { padding ->
        val error = viewModel.errorMessage
        when {
            viewModel.loading -> ComposeComponents.progressIndicator(Modifier.padding(padding))
            error != null && viewModel.title.isEmpty() && viewModel.body.isEmpty() ->
                ComposeComponents.errorView(error, { viewModel.errorMessage = null; viewModel.clearDraft(); onBack() }, Modifier.padding(padding))
            else -> Column(
                modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(Dimens.screenPadding),
                verticalArrangement = Arrangement.spacedBy(Dimens.spacingMedium),
            ) {
                TextInputField(viewModel.title, { CommentScreenHandler(viewModel, 0).invoke(it) }, Modifier.fillMaxWidth(), label = "Заголовок")
                TextInputField(viewModel.body, { CommentScreenHandler(viewModel, 5).invoke(it) }, Modifier.fillMaxWidth(), label = "Текст", singleLine = false)
                viewModel.attachments.forEach { Text(it.toString(), maxLines = 1, overflow = TextOverflow.Ellipsis) }
                OutlinedButton(onClick = { pickImage.launch("image/*") }, enabled = !viewModel.saving) { Text("Добавить картинку") }
                val categories = viewModel.categories
                if (categories.isNotEmpty()) {
                    Text("Категория", style = MaterialTheme.typography.titleSmall)
                    val options = listOf<Int?>(null) + categories.map { it.catId }
                    val labels = listOf("Без категории") + categories.map { it.title ?: "#${it.catId}" }
                    optionList(options.indexOf(viewModel.catId).coerceAtLeast(0), labels) { index -> viewModel.catId = options[index] }
                }
                Text("Кто видит запись", style = MaterialTheme.typography.titleSmall)
                optionList(PRIVACY_LEVELS.indexOfFirst { it.first == viewModel.privacy }.coerceAtLeast(0), PRIVACY_LEVELS.map { it.second }) { index ->
                    viewModel.privacy = PRIVACY_LEVELS[index].first
                }
                Text("Кто может комментировать", style = MaterialTheme.typography.titleSmall)
                optionList(PRIVACY_LEVELS.indexOfFirst { it.first == viewModel.comments }.coerceAtLeast(0), PRIVACY_LEVELS.map { it.second }) { index ->
                    viewModel.comments = PRIVACY_LEVELS[index].first
                }
                switchRow("На главной", checked = viewModel.main, onCheckedChange = { viewModel.main = it })
                switchRow("Показывать в ленте", checked = viewModel.mainShow, onCheckedChange = { viewModel.mainShow = it })
                switchRow("Показывать в поиске", checked = viewModel.search, onCheckedChange = { viewModel.search = it })
                if (error != null) {
                    Text(error, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
                }
                primaryButton(if (viewModel.saving) "Сохранение…" else "Сохранить") { viewModel.save(onSaved) }
            }
        }
    }
}
