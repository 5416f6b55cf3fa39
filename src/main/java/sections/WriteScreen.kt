/*
 * Builds the post-writing form as one scrolling column inside a Scaffold, reading every value from
 * and writing it back to a NewPostViewModel. The kind picked at the top (0 text, 1 voice, 2 video)
 * decides which middle section shows, and the category, privacy, search and feed controls follow
 * for every kind. Picked images are copied into the cache by copyToCache before the view model
 * attaches them. Recorder callbacks replace and delete the previously held file. Draft edits are
 * saved after a 400 ms pause, and Publish hands a post id to onCreated or shows the queued
 * snackbar.
 */
package sections
import app.ui.*
import input.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.lifecycle.*

import android.content.Context
import android.net.Uri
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.produceState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.comments2.BlogCatSubmit
import app.comments2.ClickAction
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.comments2.CategorySelectAction
import app.comments2.ClearStateAction
import app.comments2.ListMutationAction
import app.comments2.NewPostViewModel
import app.controls.switchRow
import app.di.AppContainer
import app.recording.Dimension
import app.theme.Dimens
import app.ui.components.PrimaryButton
import app.ui.components.TextInputField
import app.ui.screens.AppScreenContent
import app.ui.screens.ViewModelFactory
import app.ui3.optionList
import app.ui3.rememberSnackbarHelper
import app.ui3.runComposable
import com.brirevo.app.R
import com.brirevo.app.data.api.AccountPrivacyDto
import com.brirevo.app.data.api.BlogCatDto
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Route "post_create?dest": a new blog post — a title and either text with pictures, a voice
 * recording or a video circle; category, who sees it, who may comment, search and the common
 * feed. [notDiary] (written from the home feed, not from the diary) puts the post into the common
 * feed. A published post opens through [onCreated] (its id); without a network the post waits in
 * the offline queue ([onOpenQueue]).
 */
@Suppress("UNCHECKED_CAST")
fun WriteScreen(
    container: AppContainer,
    onCreated: (Any?) -> Unit,
    onBack: () -> Unit,
    onOpenQueue: () -> Unit,
    notDiary: Boolean,
    composer: Composer,
    changed: Int,
) = runComposable(composer, changed) {
    // viewModel() keeps one NewPostViewModel per ViewModelStoreOwner and uses the factory only on
    // first creation, so the draft and flags survive recomposition and configuration changes.
    val viewModel: NewPostViewModel = viewModel(factory = ViewModelFactory(container, 9))
    val context = LocalContext.current
    val snackbar = rememberSnackbarHelper()
    val scope = rememberCoroutineScope()
    // Resolved during composition because stringResource is composable; the Publish callback runs
    // outside composition and can only use this captured string.
    val queuedText = stringResource(R.string.offline_queued)
    // GetContent returns null when the user cancels the picker, and that case does nothing. The
    // copy runs in viewModelScope rather than the screen scope, so it lives as long as the view
    // model. Each url the attach callback reports is appended to tags, which the text section
    // lists with remove buttons.
    val pickImage = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            viewModel.viewModelScope.launch {
                // runCatching turns a failed open or copy, including copyToCache's exception for a
                // null stream, into an error message on the view model instead of a crash.
                runCatching { copyToCache(context, uri) }
                    .onSuccess { file -> viewModel.attachImage(context, file) { url -> viewModel.tags.value = viewModel.tags.value + url } }
                    .onFailure { viewModel.setError(it.message) }
            }
        }
    }
    // The common feed follows where the post is written from, once per screen.
    val destApplied = rememberSaveable { mutableListOf(false) }
    // The flag is a one-element list kept by rememberSaveable, so it stays true across
    // recomposition and restored state. A later change of notDiary reruns the effect but no longer
    // overwrites the switch the user may have toggled.
    LaunchedEffect(notDiary) {
        if (!destApplied[0]) {
            // Example: opened from the home feed, notDiary is true, so the common-feed switch
            // starts on.
            viewModel.uploadEnabled.value = notDiary
            destApplied[0] = true
        }
    }
    // Categories of the own blog, and the account's privacy choices for who sees and who comments.
    LaunchedEffect(Unit) {
        // loadBlog is not called when there is no current user id.
        container.getCurrentUserId()?.let { viewModel.loadBlog(it) }
    }
    // A failed privacy request becomes null, which hides both privacy choosers below instead of
    // showing an error. It is fetched once while this composable stays in the composition.
    val privacy = produceState<AccountPrivacyDto?>(null) {
        value = runCatching { container.getCommentStore().getAccountPrivacy() }.getOrNull()
    }.value
    // The title field edits draftBody and the text field edits draftTitle; both values are keys of
    // the save effect below.
    val title = viewModel.draftBody.value
    val text = viewModel.draftTitle.value
    // Each change of a key cancels the pending effect and starts a new 400 ms wait, so saveDraft
    // runs only once typing pauses. Example: edits at 0, 150 and 300 ms give one save near 700 ms.
    LaunchedEffect(title, text) {
        delay(400L)
        viewModel.saveDraft()
    }
    // collectAsState recomposes when the offline queue changes, so the queue button's count stays
    // current.
    val queued = container.getOfflineQueue().items.collectAsState().value
    val posting = viewModel.isPosting()
    val kind = viewModel.postKind.intValue
    // Both callbacks delete the previously held file before storing the new one, so recording
    // again does not leave the old file on disk. The voice value is a pair of file and seconds,
    // and the status text shows the seconds.
    val onVoiceReady: suspend (File, Int) -> Unit = { file, seconds ->
        viewModel.voiceRecording.value?.first?.delete()
        viewModel.voiceRecording.value = file to seconds
    }
    val onCircleReady: suspend (File) -> Unit = { file ->
        viewModel.mediaFile.value?.delete()
        viewModel.mediaFile.value = file
    }
    Scaffold(
        topBar = { AppScreenContent(14, onBack).invoke(currentComposer, 0) },
        snackbarHost = { SnackbarHost(snackbar.hostState) },
    ) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(Dimens.contentPadding),
            verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
        ) {
            // Index 0 is text, 1 voice and 2 video. The choice here only sets postKind.
            optionList(kind, listOf("Текст", "Голос", "Видео")) { viewModel.postKind.intValue = it }
            TextInputField(title, { viewModel.draftBody.value = it }, Modifier.fillMaxWidth(), label = "Заголовок")
            // Any kind other than 0 shows the recorder section: kind 1 means voice and every other
            // value means video.
            when (kind) {
                0 -> {
                    TextInputField(text, { viewModel.draftTitle.value = it }, Modifier.fillMaxWidth(), label = "Текст", singleLine = false)
                    // Each row's remove button passes its row index and 0 to ListMutationAction.
                    viewModel.tags.value.forEachIndexed { index, url ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(url, Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis)
                            TextButton(onClick = { ListMutationAction(viewModel, index, 0).invoke() }) { Text("Убрать") }
                        }
                    }
                    // Disabled while an upload or a post is running, so this button cannot launch
                    // another pick during either one.
                    OutlinedButton(onClick = { pickImage.launch("image/*") }, enabled = !viewModel.uploadingMedia.value && !posting) {
                        Text(if (viewModel.uploadingMedia.value) "Загрузка…" else "Добавить картинку")
                    }
                }
                else -> {
                    val voice = viewModel.currentVoiceRecording()
                    // For kind 1, readiness needs a voice pair; for any other kind it needs a
                    // media file. Example: kind 2 with a file and no voice shows the video-ready
                    // text.
                    val ready = if (kind == 1) voice != null else viewModel.currentMediaFile() != null
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            when {
                                // ready is tested before kind, so a finished recording replaces
                                // the prompt text.
                                ready && kind == 1 -> "Запись готова (${voice?.second} с)"
                                ready -> "Видео готово"
                                kind == 1 -> "Запишите голосовое сообщение"
                                else -> "Снимите видео-кружок"
                            },
                            Modifier.weight(1f),
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        // ClearStateAction takes 0 here; the category chooser uses the same action
                        // with 2.
                        if (ready) TextButton(onClick = { ClearStateAction(viewModel, 0).invoke() }) { Text("Убрать") }
                    }
                    // Enabled when not posting and busy while posting. A suspend lambda with two
                    // parameters is a Function3 at runtime, with the continuation last, which is
                    // why the callbacks are cast to raw function types.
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
            // Categories are the BlogCatDto entries among attachments; entries of other types are
            // ignored.
            val categories = viewModel.attachments.value.filterIsInstance<BlogCatDto>()
            if (categories.isNotEmpty()) {
                Text("Категория", style = MaterialTheme.typography.titleSmall)
                // Index 0 of the chooser is "no category", so list positions shift by one.
                // indexOfFirst gives -1 when no category matches the current id, so the result is
                // 0. Example: a match on the second category gives 1 + 1 = 2.
                val selected = categories.indexOfFirst { it.catId == viewModel.currentCircleId() } + 1
                optionList(selected, listOf("Без категории") + categories.map { it.title ?: "#${it.catId}" }) { index ->
                    if (index == 0) ClearStateAction(viewModel, 2).invoke() else CategorySelectAction(viewModel, categories[index - 1], 0).invoke()
                }
            }
            // A new category of the own blog (BlogCatSubmit's text shape): created, then the list reloads.
            val userId = container.getCurrentUserId()
            // All category editing is hidden when there is no current user id.
            if (userId != null) {
                // These use plain remember, so the typed name and busy flags start over if the
                // screen is recreated, unlike the saveable flag above.
                val newCategory = remember { mutableStateOf("") }
                val creating = remember { mutableStateOf(false) }
                val reloaded = remember { mutableStateOf<Any?>(null) }
                val reloading = remember { mutableStateOf<Any?>(false) }
                // reload launches loadBlog in the screen scope, so the category list refreshes
                // after a create, rename or delete.
                val reload: () -> Unit = { scope.launch { viewModel.loadBlog(userId) } }
                val onError = { e: Throwable -> viewModel.setError(e.message) }
                // The same creating state is passed to create, rename and delete and gates all
                // three buttons.
                val create = BlogCatSubmit(scope, newCategory, onError, creating, container, reload, userId, reloaded, reloading)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    TextInputField(newCategory.value, { newCategory.value = it }, Modifier.weight(1f), label = "Новая категория")
                    TextButton(onClick = { create.invoke() }, enabled = !creating.value) { Text("Создать") }
                }
                // The chosen own category can be renamed (ClickAction) or deleted (BlogCatSubmit's category shape).
                val chosen = categories.firstOrNull { it.catId == viewModel.currentCircleId() && !it.isGlobal }
                // Rename and delete are offered only for a selected category that is not global.
                if (chosen != null) {
                    // Keyed by catId, so choosing another category resets the field to that
                    // category's title; a null title starts the field empty.
                    val newName = remember(chosen.catId) { mutableStateOf(chosen.title.orEmpty()) }
                    val renaming = remember { mutableStateOf<BlogCatDto?>(chosen) }
                    val rename = ClickAction(scope, newName, onError, creating, container, chosen, reload, renaming, userId, reloaded, reloading)
                    // After a delete, the selection is cleared with the same
                    // ClearStateAction(viewModel, 2) that "no category" uses, and then the list
                    // reloads, so the deleted id does not stay selected.
                    val delete = BlogCatSubmit(scope, onError, creating, container, chosen, { ClearStateAction(viewModel, 2).invoke(); reload() }, userId, reloaded, reloading)
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        TextInputField(newName.value, { newName.value = it }, Modifier.weight(1f), label = "Название категории")
                        TextButton(onClick = { rename.invoke() }, enabled = !creating.value) { Text("Переименовать") }
                        TextButton(onClick = { delete.invoke() }, enabled = !creating.value) { Text("Удалить") }
                    }
                }
            }
            // The current allowedFlags value picks the highlighted option. coerceAtLeast(0) falls
            // back to the first option when nothing matches (-1 becomes 0). A missing label shows
            // the raw value.
            if (privacy != null && privacy.privacyOptions.isNotEmpty()) {
                Text("Кто видит запись", style = MaterialTheme.typography.titleSmall)
                optionList(
                    privacy.privacyOptions.indexOfFirst { it.value == viewModel.allowedFlags.intValue }.coerceAtLeast(0),
                    privacy.privacyOptions.map { it.label ?: it.value.toString() },
                ) { index -> ListMutationAction(viewModel, privacy.privacyOptions[index].value, 1).invoke() }
            }
            // Same pattern for commenting, matched on requiredFlags. The picked value goes to
            // ListMutationAction with 2, while the visibility chooser passes 1.
            if (privacy != null && privacy.commentsOptions.isNotEmpty()) {
                Text("Кто может комментировать", style = MaterialTheme.typography.titleSmall)
                optionList(
                    privacy.commentsOptions.indexOfFirst { it.value == viewModel.requiredFlags.intValue }.coerceAtLeast(0),
                    privacy.commentsOptions.map { it.label ?: it.value.toString() },
                ) { index -> ListMutationAction(viewModel, privacy.commentsOptions[index].value, 2).invoke() }
            }
            // The search switch reads and writes commentsAllowed.
            switchRow("Показывать в поиске", null, viewModel.commentsAllowed.value, { viewModel.commentsAllowed.value = it })
            // Reads isUploadEnabled() and writes uploadEnabled, the field that the one-time effect
            // above seeded from notDiary.
            switchRow("В общую ленту", null, viewModel.isUploadEnabled(), { viewModel.uploadEnabled.value = it })
            viewModel.errorMessage.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // Shown only while the offline queue holds items, with their count in the label.
            if (queued.isNotEmpty()) {
                TextButton(onClick = onOpenQueue) { Text("Очередь отправки: ${queued.size}") }
            }
            // The submit callback gets a post id and opens it, or gets null and shows the queued
            // snackbar while the screen stays open. canPost() enables the button, and posting
            // shows its loading state.
            PrimaryButton(
                text = "Опубликовать",
                onClick = {
                    viewModel.submit(context) { postId ->
                        if (postId != null) onCreated(postId) else snackbar.showMessage(queuedText)
                    }
                },
                enabled = viewModel.canPost(),
                loading = posting,
            )
        }
    }
}

/** Copies a picked image into the cache directory, where the upload takes it from. */
private suspend fun copyToCache(context: Context, uri: Uri): File = withContext(Dispatchers.IO) {
    // createTempFile gives each pick a unique name in cacheDir, so repeated picks do not overwrite
    // each other. The .jpg suffix is fixed whatever the picked type is.
    val target = File.createTempFile("beon_img_", ".jpg", context.cacheDir)
    // openInputStream may return null, and then the elvis branch throws, which the picker
    // callback's runCatching reports. use closes both streams even when the copy fails.
    context.contentResolver.openInputStream(uri)?.use { input ->
        target.outputStream().use { output -> input.copyTo(output) }
    } ?: throw IllegalStateException("Не удалось открыть файл")
    target
}
