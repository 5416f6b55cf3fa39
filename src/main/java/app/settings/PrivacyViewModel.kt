/*
 * Holds the account-settings screen state as Compose state fields and fills them from the server.
 * Construction launches loadPrivacy on viewModelScope, which fetches the privacy DTO through the
 * repository's comment store and copies it into the editable fields through applyPrivacy.
 * ChangePasswordCoroutine and PrivacyFieldSetter read and write these fields directly; the setters
 * here only wrap single assignments.
 */
package app.settings
import androidx.lifecycle.*

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brirevo.app.data.api.AccountPrivacyDto
import com.brirevo.app.data.api.ApiException
import com.brirevo.app.data.api.userMessage
import kotlinx.coroutines.launch
import app.account.AccountCoroutine
import app.di.AppContainer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableIntStateOf

/**
 * Состояние экрана параметров учётной записи: приватность профиля, уровень показа комментариев,
 * поиск, фильтры NSFW, невидимость, сохранение просмотров и смена пароля.
 */
class PrivacyViewModel(val repository: AppContainer) : ViewModel() {

    companion object {
        init {
            // Touches AppContainer so that its static state is initialized first.
            AppContainer.NON_CACHEABLE_ACTS
        }
    }
    /**
     * Holds the last DTO that was applied; it stays null until the first successful load.
     */
    val accountPrivacy = mutableStateOf<AccountPrivacyDto?>(null)
    val loading = mutableStateOf(true)
    val privacySaving = mutableStateOf(false)
    val privacyInitialized = mutableStateOf(false)

    /**
     * loadError belongs to loading the settings, while errorMessage and statusMessage report later
     * actions such as the password change.
     */
    val loadError = mutableStateOf<String?>(null)
    val errorMessage = mutableStateOf<String?>(null)
    val statusMessage = mutableStateOf<String?>(null)
    /**
     * Both levels start at 0b111111 (63) until applyPrivacy replaces them with the server's
     * values.
     */
    val privacyLevel = mutableIntStateOf(0b111111)
    val commentsLevel = mutableIntStateOf(0b111111)
    val searchEnabled = mutableStateOf(true)
    val showNsfw = mutableStateOf(false)
    val blockNsfw = mutableStateOf(false)
    val invisible = mutableStateOf(false)
    val saveViews = mutableStateOf(false)
    val currentPassword = mutableStateOf("")
    val newPassword = mutableStateOf("")
    val confirmPassword = mutableStateOf("")
    /**
     * saving tracks the password change, separately from privacySaving.
     */
    @JvmField val saving = mutableStateOf(false)
    @JvmField val email = mutableStateOf("")
    val emailSaving = mutableStateOf(false)
    val emailChanged = mutableStateOf(false)
    /**
     * Set by the delete button (StateAction default) to ask for confirmation; StateAction 0
     * dismisses it.
     */
    @JvmField val canChangePassword = mutableStateOf(false)

    init {
        // Because loading starts as true, the screen shows progress until the finally block of
        // loadPrivacy runs.
        viewModelScope.launch { loadPrivacy() }
    }

    suspend fun loadPrivacy() {
        try {
            // Clearing loadError first hides a previous failure during a reload. If the fetch
            // throws, the fields keep their old values, since applyPrivacy runs only on success.
            loadError.value = null
            applyPrivacy(repository.getCommentStore().getAccountPrivacy())
        } catch (error: ApiException) {
            loadError.value = userMessage(error)
        } catch (error: Exception) {
            loadError.value = error.message
        } finally {
            setLoading(false)
        }
    }

    fun applyPrivacy(value: AccountPrivacyDto) {
        accountPrivacy.value = value
        privacyLevel.intValue = value.privacy
        commentsLevel.intValue = value.comments
        // Numeric flags become booleans when they are non-zero, so search = 2 gives true and 0
        // gives false. A null email becomes an empty string.
        searchEnabled.value = value.search != 0
        showNsfw.value = value.showNsfw != 0
        blockNsfw.value = value.blockNsfw != 0
        invisible.value = value.invisible != 0
        saveViews.value = value.saveviews != 0
        email.value = value.email ?: ""
    }

    /**
     * Deletes the account (soft-delete) and logs out; [onDeleted] runs once that succeeded
     * (AccountCoroutine kind 2).
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun delete(onDeleted: () -> Unit) {
        // The flag is reset before the deletion runs, so it is false again even if the deletion
        // then fails.
        canChangePassword.value = false
        (AccountCoroutine(this, onDeleted, null, 2) as suspend (Any?) -> Any?).invoke(null)
    }

    // region viewmodel getters & setters

    fun isPrivacySaving(): Boolean {
        return privacySaving.value
    }

    fun isInitialized(): Boolean {
        return privacyInitialized.value
    }

    fun setErrorMessage(value: String?) {
        errorMessage.value = value
    }

    fun setEmailSaving(value: Boolean) {
        emailSaving.value = value
    }

    fun setSaving(value: Boolean) {
        saving.value = value
    }

    fun setPrivacySaving(value: Boolean) {
        privacySaving.value = value
    }

    fun setLoading(value: Boolean) {
        loading.value = value
    }

    fun setInitialized(value: Boolean) {
        privacyInitialized.value = value
    }

    fun setStatusMessage(value: String?) {
        statusMessage.value = value
    }

    // endregion
}
