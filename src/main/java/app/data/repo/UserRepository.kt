/*
 * Wraps BeonApi calls for a user's profile, avatar, profile fields, wall comments and search. Each
 * call passes the API response through unwrap. Results that carry photo links have each link
 * rewritten with AppUtils.normalizeLink, and the server's value is kept when that returns null.
 * The class holds no state besides api, so calls need no particular order.
 */
package app.data.repo
import c.*
import u.*

import app.ui3.AppUtils
import com.brirevo.app.data.api.ApiException
import com.brirevo.app.data.api.BeonApi
import com.brirevo.app.data.api.CommentDto
import com.brirevo.app.data.api.ProfileDto
import com.brirevo.app.data.api.SearchUsersResult
import com.brirevo.app.data.api.UnifiedSearchResult
import com.brirevo.app.data.api.UserCardDto
import com.brirevo.app.data.api.UserPhotoResult
import com.brirevo.app.data.api.unwrap
import com.brirevo.app.data.upload.ImageCompress
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject

/**
 * Профиль: данные, аватар, поля, комментарии.
 *
 * Ссылки на фото в ответах нормализуются через [AppUtils.normalizeLink].
 */
class UserRepository(val api: BeonApi) {

    // --- данные пользователя ---

    suspend fun getUser(userId: Int? = null, token: String? = null): ProfileDto {
        val u = unwrap(api.userGet(userId, token))
        // The elvis fallback means a null from normalizeLink never wipes out a photo the server
        // did send.
        val fixed = AppUtils.normalizeLink(u.photo) ?: u.photo
        return u.copy(photo = fixed)
    }

    suspend fun updateUser(
        firstName: String,
        lastName: String,
        birthDate: String,
        city: String
    ): ProfileDto {
        val u = unwrap(api.userUpdate(firstName, lastName, birthDate, city))
        val fixed = AppUtils.normalizeLink(u.photo) ?: u.photo
        return u.copy(photo = fixed)
    }

    suspend fun searchUsers(limit: Int, query: String): List<UserCardDto> {
        // The arguments go to userSearch as (query, limit), the reverse of this method's parameter
        // order.
        val users = unwrap<SearchUsersResult>(api.userSearch(query, limit)).items
        return users.map { it.copy(photo = AppUtils.normalizeLink(it.photo) ?: it.photo) }
    }

    /** Загрузка аватара: файл сжимается перед отправкой, сжатая копия затем удаляется. */
    suspend fun uploadPhoto(file: File): String {
        // compressForUpload may return the same File or a new copy; the identity checks below
        // (!==) tell the two cases apart.
        val toSend = ImageCompress.compressForUpload(file)
        try {
            val body = toSend.asRequestBody("image/jpeg".toMediaType())
            val part = MultipartBody.Part.createFormData(
                "photo",
                if (toSend !== file) "avatar.jpg" else file.name,
                body
            )
            val res = unwrap<UserPhotoResult>(api.userPhotoUpload(part))
            // The result is tried in order: normalized photoUrl, raw photoUrl, normalized photo,
            // raw photo. Only if all are null is upload_error thrown.
            return AppUtils.normalizeLink(res.photoUrl)
                ?: res.photoUrl
                ?: AppUtils.normalizeLink(res.photo)
                ?: res.photo
                ?: throw ApiException("upload_error")
        } finally {
            // Runs even when the upload throws, and deletes only the temporary copy, never the
            // caller's file.
            if (toSend !== file) toSend.delete()
        }
    }

    suspend fun deletePhoto() { unwrap(api.userPhotoDelete()) }

    // --- поля профиля ---

    suspend fun getProfileFields(userId: Int?, includeEmpty: Boolean) =
        unwrap(api.profileFieldsGet(userId, if (includeEmpty) 1 else null))

    suspend fun setProfileFields(fields: LinkedHashMap<String, String>) {
        // Each map entry becomes a string property of one JSON object, which is sent as a single
        // string parameter.
        val obj = JSONObject()
        for ((k, v) in fields) obj.put(k, v)
        unwrap(api.profileFieldsSet(obj.toString()))
    }

    // --- стена: комментарии ---

    suspend fun getProfileComments(profileUserId: Int, myUserId: Int): Pair<List<CommentDto>, Int> {
        val res = unwrap(api.profileCommentsList(profileUserId, myUserId))
        val items = res.items.map { c ->
            c.copy(author = c.author?.let {
                it.copy(photo = AppUtils.normalizeLink(it.photo) ?: it.photo)
            })
        }
        // The total is taken from the response, not computed from items.size.
        return items to res.total
    }

    suspend fun addProfileComment(profileUserId: Int, text: String, parentId: String, fromUserId: String): Int? {
        val res = unwrap(api.profileCommentAdd(profileUserId, text, parentId, fromUserId))
        // Returns null when res is null or when toIntegerOrNull gives no value for comment_id.
        return AppUtils.toIntegerOrNull(res?.get("comment_id"))
    }

    suspend fun editProfileComment(commentId: Int, message: String) {
        unwrap(api.profileCommentEdit(commentId, message))
    }

    suspend fun deleteProfileComment(commentId: Int) {
        unwrap(api.profileCommentDelete(commentId))
    }

    // --- unified search ---
    suspend fun search(query: String, usersPage: Int?, blogsPage: Int?, groupsPage: Int?, pageSize: Int): UnifiedSearchResult {
        val res = unwrap(api.search(query, 0, pageSize, usersPage, blogsPage, groupsPage))
        // Only users and groups get normalized photos; every other field of the result is copied
        // unchanged.
        return res.copy(
            users = res.users.map { it.copy(photo = AppUtils.normalizeLink(it.photo) ?: it.photo) },
            groups = res.groups.map { it.copy(photo = AppUtils.normalizeLink(it.photo) ?: it.photo) }
        )
    }
}
