package panels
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
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.di.AppContainer
import app.gift.ShopActionDispatcher
import app.profile.MaxLengthInputHandler
import app.profile.ProfileTextSetter
import app.profile.ProfileViewModel
import app.theme.Dimens
import app.ui.components.PrimaryButton
import app.ui.components.TextInputField
import app.ui.screens.AppScreenContent
import app.ui.screens.ViewModelFactory
import app.ui3.CommonHelpers
import app.ui3.LoadingState
import app.ui3.optionList
import app.ui3.rememberSnackbarHelper
import app.ui3.runComposable
import app.ui3.sectionTitle
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Route "profile_edit": the own photo (pick or remove), display name, first and last name, status
 * and the profile's extra fields; "Сохранить" stores them and goes back.
 */
fun AboutScreen(container: AppContainer, onBack: () -> Unit, composer: Composer, changed: Int) =
    runComposable(composer, changed) {
        val viewModel: ProfileViewModel = viewModel(factory = ViewModelFactory(container, 10))
        val context = LocalContext.current
        val snackbar = rememberSnackbarHelper()
        val pickPhoto = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                viewModel.viewModelScope.launch {
                    runCatching { copyToCache(context, uri) }
                        .onSuccess { file ->
                            viewModel.getAvatarFile()?.delete()
                            viewModel.avatarFile.value = file
                            viewModel.isProfileHidden.value = false
                        }
                        .onFailure { viewModel.snackbarMessage.value = it.message }
                }
            }
        }
        val message = viewModel.snackbarMessage.value
        LaunchedEffect(message) {
            if (message != null) {
                snackbar.showMessage(message)
                viewModel.snackbarMessage.value = null
            }
        }
        val saving = viewModel.isEditMode()
        Scaffold(
            topBar = { AppScreenContent(15, onBack).invoke(currentComposer, 0) },
            snackbarHost = { SnackbarHost(snackbar.hostState) },
        ) { padding ->
            if (viewModel.isLoading.value && viewModel.getDisplayName().isEmpty()) {
                LoadingState(Modifier.padding(padding))
                return@Scaffold
            }
            Column(
                Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(Dimens.contentPadding),
                verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
            ) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing)) {
                    // A picked photo shows before it is uploaded; a removed one shows no photo.
                    val picked = viewModel.getAvatarFile()
                    val photo = when {
                        picked != null -> picked.toURI().toString()
                        viewModel.isProfileHidden.value -> null
                        else -> viewModel.photoUrl.value
                    }
                    CommonHelpers.Avatar(photo, viewModel.getDisplayName(), Dimens.groupPhotoSize)
                    Column {
                        OutlinedButton(onClick = { pickPhoto.launch("image/*") }, enabled = !saving) { Text("Выбрать фото") }
                        if (photo != null) {
                            TextButton(
                                onClick = {
                                    viewModel.getAvatarFile()?.delete()
                                    viewModel.avatarFile.value = null
                                    viewModel.isProfileHidden.value = true
                                },
                                enabled = !saving,
                            ) { Text("Удалить фото") }
                        }
                    }
                }
                TextInputField(viewModel.displayName.value, ProfileTextSetter(viewModel, 0), Modifier.fillMaxWidth(), label = "Отображаемое имя")
                TextInputField(viewModel.firstName.value, ProfileTextSetter(viewModel, 1), Modifier.fillMaxWidth(), label = "Имя")
                TextInputField(viewModel.lastName.value, ProfileTextSetter(viewModel, 2), Modifier.fillMaxWidth(), label = "Фамилия")
                TextInputField(viewModel.userStatus.value, ProfileTextSetter(viewModel, 3), Modifier.fillMaxWidth(), label = "Статус", singleLine = false)
                for (category in viewModel.categories.value) {
                    sectionTitle(category.title ?: "")
                    for (field in category.fields) {
                        val value = viewModel.fieldValues[field.fieldId] ?: ""
                        val onChange: (String) -> Unit = { viewModel.fieldValues[field.fieldId] = it }
                        if (field.options.isNotEmpty()) {
                            // A field with options is a choice of one of them.
                            Text(field.title ?: "", style = MaterialTheme.typography.titleSmall)
                            optionList(
                                field.options.indexOfFirst { it.value == value }.coerceAtLeast(0),
                                field.options.map { it.label ?: it.value ?: "" },
                                { index -> onChange(field.options[index].value ?: "") },
                            )
                        } else {
                            TextInputField(
                                value,
                                MaxLengthInputHandler(field, onChange, 0),
                                Modifier.fillMaxWidth(),
                                label = field.title,
                                singleLine = false,
                            )
                        }
                    }
                }
                viewModel.errorMessage.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                PrimaryButton(
                    text = "Сохранить",
                    onClick = { ShopActionDispatcher(viewModel, 18, onBack).invoke() },
                    enabled = viewModel.getDisplayName().isNotBlank(),
                    loading = saving,
                )
            }
        }
    }

/** Copies a picked image into the cache directory, where the upload takes it from. */
private suspend fun copyToCache(context: Context, uri: Uri): File = withContext(Dispatchers.IO) {
    val target = File.createTempFile("beon_img_", ".jpg", context.cacheDir)
    context.contentResolver.openInputStream(uri)?.use { input ->
        target.outputStream().use { output -> input.copyTo(output) }
    } ?: throw IllegalStateException("Не удалось открыть файл")
    target
}
