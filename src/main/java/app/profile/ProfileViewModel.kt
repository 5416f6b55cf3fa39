/*
 * Holds the profile editing screen as Compose snapshot state and fills it once, from init, in
 * viewModelScope. Loading takes the session user first, then the server's user record, then the
 * profile fields. Each request's failure is caught and shown through errorMessage without stopping
 * the next step. Saving is handed to BlogRepoHolder along with this view model, and onCleared
 * deletes any local avatar file.
 */
package app.profile
import t.*
import androidx.lifecycle.*

import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.lifecycle.BlogRepoHolder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.AppContainer
import com.brirevo.app.data.api.ApiException
import com.brirevo.app.data.api.ProfileDto
import com.brirevo.app.data.api.ProfileFieldCatDto
import com.brirevo.app.data.api.UserDto
import com.brirevo.app.data.api.userMessage
import kotlinx.coroutines.launch
import java.io.File

class ProfileViewModel(val repository: AppContainer) : ViewModel() {
    companion object {
        init {
            // Reads the container's set so its class is loaded together with this one.
            val set = AppContainer.NON_CACHEABLE_ACTS
        }
    }

    val displayName = mutableStateOf("", structuralEqualityPolicy())

    val firstName = mutableStateOf("", structuralEqualityPolicy())

    val lastName = mutableStateOf("", structuralEqualityPolicy())

    val userStatus = mutableStateOf("", structuralEqualityPolicy())

    val photoUrl = mutableStateOf<String?>(null, structuralEqualityPolicy())

    val avatarFile = mutableStateOf<File?>(null, structuralEqualityPolicy())

    val isProfileHidden = mutableStateOf(false, structuralEqualityPolicy())

    val categories = mutableStateOf<List<ProfileFieldCatDto>>(emptyList(), structuralEqualityPolicy())

    /**
     * Keyed by field id. Each value is that field's current text, and a null server value is
     * stored as "".
     */
    val fieldValues = SnapshotStateMap<Int, String>()

    val editMode = mutableStateOf(false, structuralEqualityPolicy())

    /**
     * Starts true. loadProfileData sets it to false after the fields request, even when either
     * request has failed.
     */
    val isLoading = mutableStateOf(true, structuralEqualityPolicy())

    val isSaved = mutableStateOf(false, structuralEqualityPolicy())

    val pendingAvatarUri = mutableStateOf<Uri?>(null, structuralEqualityPolicy())

    val errorMessage = mutableStateOf<String?>(null, structuralEqualityPolicy())

    val snackbarMessage = mutableStateOf<String?>(null, structuralEqualityPolicy())
    val uploadingAvatar = mutableStateOf(false, structuralEqualityPolicy())
    val isAvatarDirty = mutableStateOf(false, structuralEqualityPolicy())

    init {
        viewModelScope.launch { loadProfileData() }
    }

    suspend fun loadProfileData() {
        // The session user's name and photo are shown at once, before any request. With no session
        // user, the method returns after these two writes.
        val user: UserDto? = repository.getSession().userState.value
        this.displayName.value = user?.displayname ?: ""
        this.photoUrl.value = user?.photo
        if (user == null) {
            return
        }
        // On failure, the message comes from ApiException.userMessage when the error is an
        // ApiException, and from the raw message otherwise. The fields request below still runs.
        val dto: ProfileDto? = runCatching { repository.userRepository().getUser(user.userId) }
            .onFailure { errorMessage.value = (it as? ApiException)?.userMessage() ?: it.message }.getOrNull()
        if (dto != null) {
            var name = dto.displayname ?: ""
            if (name.isBlank()) {
                // A blank server name falls back to the name just taken from the session: server
                // "" with session "Ann" keeps "Ann".
                name = getDisplayName()
            }
            this.displayName.value = name
            this.firstName.value = dto.fname ?: ""
            this.lastName.value = dto.lname ?: ""
            this.userStatus.value = dto.userStatus ?: ""
            // The server photo is applied only when no local avatar file is set and the profile is
            // not hidden. When the server photo is null, the session photo is used instead.
            if (getAvatarFile() == null && !isProfileHidden.value) {
                this.photoUrl.value = dto.photo ?: user.photo
            }
        }
        val result = runCatching { repository.userRepository().getProfileFields(null, true) }
        result.onSuccess { fields ->
            this.categories.value = fields.cats
            // Every field of every category is copied into fieldValues, and existing entries with
            // the same id are overwritten.
            for (category in fields.cats) {
                for (field in category.fields) {
                    fieldValues.put(field.fieldId, field.value ?: "")
                }
            }
        }
        val t = result.exceptionOrNull()
        if (t != null) {
            errorMessage.value = (t as? ApiException)?.userMessage() ?: t.message
        }
        isLoading.value = false
    }

    override fun onCleared() {
        getAvatarFile()?.delete()
    }

    fun getAvatarFile(): File? {
        return avatarFile.value
    }
    fun getDisplayName(): String {
        return displayName.value
    }
    fun isEditMode(): Boolean {
        return editMode.value
    }
    fun setEditMode(enabled: Boolean) {
        editMode.value = enabled
    }

    /** Saves the photo, the names, the status and the extra fields, then calls [onSaved]. */
    suspend fun save(onSaved: () -> Unit) = BlogRepoHolder().saveProfile(this, onSaved)
}
