/*
 * Holds the editable state of a group form, including text, photo, approval, search and invite
 * flags, three numeric settings, and loading, submitting, completed and error status. Construction
 * launches a ViewModelCoroutine. loadGroup fills the fields from the repository's sync store, and
 * selectPhoto replaces the chosen image file.
 */
package app.group.ui
import w0.*
import androidx.lifecycle.*
import qd.*

import app.coroutines.ViewModelCoroutine
import app.di.AppContainer
import com.brirevo.app.data.api.ApiException
import com.brirevo.app.data.api.userMessage
import java.io.File

class GroupFormViewModel(
    val repository: AppContainer,
    val groupId: Int,
) : androidx.lifecycle.b1_2() {
    private val policy = w0.n0.p

    val title = w0.d_2.O("", policy)
    val description = w0.d_2.O("", policy)
    val photo = w0.d_2.O<String?>(null, policy)
    val photoFile = w0.d_2.O<File?>(null, policy)
    val photoPicked = w0.d_2.O(false, policy)

    val approval = w0.d_2.O(false, policy)
    val search = w0.d_2.O(true, policy)
    val invite = w0.d_2.O(true, policy)
    /**
     * The numeric settings start at 63, which is also the value loadGroup uses when the group
     * leaves them null.
     */
    val privacy = w0.d_2.N(63)
    val discussion = w0.d_2.N(63)
    val comments = w0.d_2.N(63)

    val loading = w0.d_2.O(true, policy)
    val submitting = w0.d_2.O(false, policy)
    val completed = w0.d_2.O(false, policy)
    val errorMessage = w0.d_2.O<String?>(null, policy)

    init {
        qd.z_2.p(
            androidx.lifecycle.u0_2.k(this),
            null,
            ViewModelCoroutine(this, null, 2),
            3,
        )
    }

    /**
     * The previous file, if any, is deleted before being replaced. Because `photoFile` is now
     * non-null, a later loadGroup keeps the picked image instead of the server photo.
     */
    fun selectPhoto(file: File) {
        photoFile.value?.delete()
        photoFile.value = file
        photo.value = file.toURI().toString()
        photoPicked.value = false
    }

    fun isSubmitting(): Boolean = submitting.value

    suspend fun loadGroup() {
        setLoading(true)
        try {
            val group = repository.getSyncStore().get(groupId, 10)
            title.value = group.title.orEmpty()
            // Turn <br> into line breaks and strip the remaining HTML tags
            description.value = group.description.orEmpty()
                .replace("<br>", "\n", ignoreCase = true)
                .replace("<[^>]+>".toRegex(), "")
            // The server photo is applied only when no file has been chosen and `photoPicked` is
            // false.
            if (photoFile.value == null && !photoPicked.value) {
                photo.value = group.photo
            }
            approval.value = group.approval
            search.value = group.search ?: true
            invite.value = group.invite ?: true
            privacy.l(group.privacy ?: 63)
            discussion.l(group.discussion ?: 63)
            comments.l(group.comments ?: 63)
            errorMessage.value = null
        } catch (e: ApiException) {
            errorMessage.value = userMessage(e)
        } catch (e: Exception) {
            errorMessage.value = e.message
        } finally {
            setLoading(false)
        }
    }

    fun setLoading(value: Boolean) {
        loading.value = value
    }
}
