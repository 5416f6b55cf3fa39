/*
 * Builds the new-topic form for one community. A CreatePostViewModel keyed by the group id holds
 * the title, the chosen step and that step's content. Picked images go to a BackgroundWorkLambda
 * on the composition's scope. The recorder callbacks write the voice file with its length, or the
 * circle file, straight into the view model. Publishing runs in the view model's scope, so it is
 * tied to the view model's lifetime rather than this composition. Its result is passed back to the
 * composition scope, where m0_2 gets the navigation callbacks and the snackbar.
 */
package panels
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.m0_2
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.di.AppContainer
import app.gift.ViewModelFactory
import app.group.ui.BackgroundWorkLambda
import app.group.ui.CreatePostViewModel
import app.group.ui.FieldChangeHandler
import app.recording.Dimension
import app.theme.Dimens
import app.ui.components.PrimaryButton
import app.ui.components.TextInputField
import app.ui.screens.AppScreenContent
import app.ui3.UiHelpers2
import app.ui3.rememberSnackbarHelper
import app.ui3.runComposable
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Route "group_post_create/{groupId}": a new topic in community [groupId] — a title and either text
 * with pictures, a voice recording or a video circle. Published topics open through [onCreated]
 * (with the topic id); without a network the topic waits in the offline queue ([onOpenQueue]).
 */
@Suppress("UNCHECKED_CAST")
fun GroupScreen(
    groupId: Int,
    changed: Int,
    onBack: () -> Unit,
    onOpenQueue: () -> Unit,
    onCreated: (Any?) -> Unit,
    container: AppContainer,
    composer: Composer,
) = runComposable(composer, changed) {
    // The key gives every community its own view model, so drafts for group 3 and group 5 never
    // share fields under the same owner.
    val viewModel: CreatePostViewModel = viewModel(key = "group-post-$groupId", factory = ViewModelFactory(container, groupId, 2))
    val snackbar = rememberSnackbarHelper()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // GetContent yields null when the picker closes without a choice, and then nothing is
    // launched.
    val pickImage = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            // This runs on the remembered composition scope, so the work is cancelled if the
            // screen leaves composition first.
            scope.launch(block = BackgroundWorkLambda(context, uri, viewModel, snackbar, null, 1) as suspend CoroutineScope.() -> Unit)
        }
    }
    val posting = viewModel.loading.value
    val step = viewModel.step.intValue
    // The recorder reports through these two suspend callbacks. A voice clip is stored as one pair
    // of file and length in seconds; a circle is stored as just a file.
    val onVoiceReady: suspend (File, Int) -> Unit = { file, seconds -> viewModel.pendingUpload.value = file to seconds }
    val onCircleReady: suspend (File) -> Unit = { file -> viewModel.photoFile.value = file }
    Scaffold(
        topBar = { AppScreenContent(5, onBack).invoke(currentComposer, 0) },
        snackbarHost = { SnackbarHost(snackbar.snackbar) },
    ) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(Dimens.contentPadding),
            verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
        ) {
            // The tab index is the step read above. Step 0 shows the text editor, step 1 the voice
            // recorder, and any other value the video circle.
            UiHelpers2.tabStrip(step, listOf("Текст", "Голос", "Видео"), FieldChangeHandler(viewModel, 1) as (Int) -> Unit)
            TextInputField(viewModel.title.value, FieldChangeHandler(viewModel, 0) as (String) -> Unit, Modifier.fillMaxWidth(), label = "Тема")
            when (step) {
                0 -> {
                    TextInputField(
                        viewModel.description.value,
                        FieldChangeHandler(viewModel, 2) as (String) -> Unit,
                        Modifier.fillMaxWidth(),
                        label = "Текст",
                        singleLine = false,
                    )
                    // Removing an entry uses list minus, which drops only the first equal entry,
                    // so a value added twice needs two taps.
                    viewModel.attachments.value.forEach { url ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(url.toString(), Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis)
                            TextButton(onClick = { viewModel.attachments.value = viewModel.attachments.value - url }) { Text("Убрать") }
                        }
                    }
                    // The button is blocked while an image is still saving (its label then shows
                    // the loading text) and while the topic is being published.
                    OutlinedButton(onClick = { pickImage.launch("image/*") }, enabled = !viewModel.saving.value && !posting) {
                        Text(if (viewModel.saving.value) "Загрузка…" else "Добавить картинку")
                    }
                }
                else -> {
                    // Readiness depends on the step: step 1 checks the pending voice pair, and
                    // every other non-text step checks the circle file. For example, step 1 with a
                    // pending pair of a file and 12 shows the ready text with "12 с".
                    val ready = if (step == 1) viewModel.getPendingUpload() != null else viewModel.getPhotoFile() != null
                    Text(
                        when {
                            ready && step == 1 -> "Запись готова (${viewModel.getPendingUpload()?.second} с)"
                            ready -> "Видео готово"
                            step == 1 -> "Запишите голосовое сообщение"
                            else -> "Снимите видео-кружок"
                        },
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    // Recording is allowed only while nothing is being published. The casts pass
                    // both suspend callbacks as raw function types, so their parameter types are
                    // not checked at this call.
                    Dimension.showVoiceRecorder(
                        !posting,
                        posting,
                        onVoiceReady as Function3<*, *, *, *>,
                        onCircleReady as Function2<*, *, *>,
                        { message -> viewModel.setError(message) },
                        currentComposer,
                        0,
                    )
                }
            }
            viewModel.error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // Publishing first sets loading and clears the old error, so progress shows at once,
            // then stores the Job in sendJob. The title is trimmed before sending, so " Hi " goes
            // out as "Hi".
            PrimaryButton(
                text = "Опубликовать",
                onClick = {
                    viewModel.loading.value = true
                    viewModel.setError(null)
                    viewModel.sendJob = viewModel.viewModelScope.launch {
                        // The result callback switches to the composition scope before calling
                        // m0_2 with onCreated, the snackbar, onOpenQueue and onBack. Navigation
                        // therefore runs on this screen's scope, not the view model's.
                        m0_2(
                            viewModel,
                            viewModel.title.value.trim(),
                            context,
                            { result: Any? ->
                                scope.launch { m0_2(result, onCreated, snackbar, onOpenQueue, onBack, 1).invoke(null) }
                            },
                            { _: Throwable -> },
                            3,
                        ).invoke(null)
                    }
                },
                enabled = viewModel.hasPendingContent() && !viewModel.saving.value,
                loading = posting,
            )
        }
    }
}
