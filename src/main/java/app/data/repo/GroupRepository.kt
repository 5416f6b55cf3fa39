/*
 * Wraps the group endpoints of BeonApi in suspend functions, each passing the API response through
 * unwrap and returning or reshaping what it yields. Photo links on groups, members, pending
 * members and blacklist entries go through AppUtils.normalizeLink, and the raw link is kept when
 * that returns null. Descriptions returned by get and editGroup are also HTML-unescaped. The
 * repository holds no state beyond the api, so its calls are independent and need no particular
 * order.
 */
package app.data.repo

import app.ui3.AppUtils
import com.brirevo.app.data.api.ApiException
import com.brirevo.app.data.api.BeonApi
import com.brirevo.app.data.api.BlockListResult
import com.brirevo.app.data.api.GroupDto
import com.brirevo.app.data.api.GroupListResult
import com.brirevo.app.data.api.GroupMembersResult
import com.brirevo.app.data.api.unwrap
import com.brirevo.app.data.upload.ImageCompress
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class GroupRepository(private val api: BeonApi) {

    /**
     * A query that is blank after trimming is sent as null, so "  " means no filter. onlyFollowed
     * sends mine=1 when true and omits mine otherwise. page goes straight to start without being
     * multiplied by perPage.
     */
    suspend fun list(
        page: Int,
        perPage: Int,
        query: String? = null,
        onlyFollowed: Boolean = false
    ): GroupListResult = unwrap(
        api.groupList(
            q = query?.trim()?.takeIf { it.isNotEmpty() },
            mine = if (onlyFollowed) 1 else null,
            start = page,
            limit = perPage
        )
    ).let { result -> result.copy(items = result.items.map { it.withResolvedPhoto() }) }

    /**
     * topicsStart is fixed at 0 and mode is passed as topicsLimit, so mode sets how many topics
     * come back with the group.
     */
    suspend fun get(groupId: Int, mode: Int): GroupDto =
        unwrap(api.groupGet(id = groupId, topicsStart = 0, topicsLimit = mode))
            .let { it.withResolvedPhoto().copy(description = it.description?.let { d -> AppUtils.unescapeHtml(d) }) }

    suspend fun join(groupId: Int) = unwrap(api.groupJoin(groupId))

    suspend fun leave(groupId: Int) = unwrap(api.groupLeave(groupId))

    /**
     * Both the approved items and the pending list get their photo links normalized; all other
     * fields are left unchanged.
     */
    suspend fun getMembers(groupId: Int, offset: Int, limit: Int): GroupMembersResult =
        unwrap(api.groupMembers(id = groupId, start = offset, limit = limit))
            .let { result ->
                result.copy(
                    items = result.items.map { it.copy(photo = AppUtils.normalizeLink(it.photo) ?: it.photo) },
                    pending = result.pending.map { it.copy(photo = AppUtils.normalizeLink(it.photo) ?: it.photo) }
                )
            }

    suspend fun approveMember(groupId: Int, userId: Int) =
        unwrap(api.groupMemberApprove(id = groupId, userId = userId))
    suspend fun rejectMember(groupId: Int, userId: Int) =
        unwrap(api.groupMemberReject(id = groupId, userId = userId))
    suspend fun removeMember(groupId: Int, userId: Int) =
        unwrap(api.groupMemberRemove(id = groupId, userId = userId))
    suspend fun setMemberRank(groupId: Int, userId: Int, rank: Int) =
        unwrap(api.groupMemberSetRank(id = groupId, userId = userId, rank = rank))

    /**
     * The accesshash argument is sent as the group id.
     */
    suspend fun getTopics(accesshash: Int, page: Int, perPage: Int) =
        unwrap(api.groupTopicsList(id = accesshash, start = page, limit = perPage))
    /**
     * isPublic is sent as approval (true is 1, false is 0) and categoryId as privacy. A blank
     * description is sent as null.
     */
    suspend fun createGroup(
        title: String,
        description: String?,
        isPublic: Boolean,
        categoryId: Int?
    ): GroupDto =
        unwrap(
            api.groupCreate(
                title = title,
                description = description?.takeIf { it.isNotBlank() },
                approval = if (isPublic) 1 else 0,
                privacy = categoryId
            )
        ).withResolvedPhoto()
    /**
     * Member ids are sent as one comma-separated string, so [3, 7] becomes "3,7".
     */
    suspend fun inviteMembers(groupId: Int, memberIds: kotlin.collections.List<Int>): Any =
        unwrap(api.groupInvite(id = groupId, userIds = memberIds.joinToString(",")))

    suspend fun uploadPhoto(accesshash: Int, file: File): String {
        // out may be the very same File object as file; the identity checks below rely on this to
        // pick the upload name and to decide on deletion.
        val out = ImageCompress.compressForUpload(file)
        // A compressed copy is a temporary file and is removed afterwards; the original is kept.
        try {
            // The part is always labelled image/jpeg, whether or not the file was recompressed.
            val mediaType = "image/jpeg".toMediaType()
            // The form field is "photo". An uncompressed upload keeps the original file name, and
            // a compressed copy is sent as "group.jpg".
            val part = MultipartBody.Part.createFormData(
                "photo",
                if (out === file) file.name else "group.jpg",
                out.asRequestBody(mediaType)
            )
            val result = unwrap(api.groupPhotoUpload(part, accesshash))
            // The first non-null value wins: normalized photoUrl, raw photoUrl, normalized photo,
            // then raw photo. If all four are null, ApiException("upload_error") is thrown, and
            // the finally block still runs.
            return AppUtils.normalizeLink(result.photoUrl)
                ?: result.photoUrl
                ?: AppUtils.normalizeLink(result.photo)
                ?: result.photo
                ?: throw ApiException("upload_error")
        } finally {
            if (out !== file) out.delete()
        }
    }

    suspend fun deletePhoto(accesshash: Int) {
        unwrap(api.groupPhotoDelete(accesshash))
    }

    /**
     * Every null argument is passed as null, and booleans become 1 or 0 only when given. The group
     * id is sent as id.
     */
    suspend fun editGroup(
        groupId: Int,
        title: String? = null,
        description: String? = null,
        isPublic: Boolean? = null,
        categoryId: Int? = null,
        membercanadd: Int? = null,
        membercanwrite: Int? = null,
        anyonecanreview: Boolean? = null,
        closed: Boolean? = null
    ): GroupDto =
        unwrap(
            api.groupEdit(
                id = groupId,
                title = title,
                description = description,
                approval = isPublic?.let { if (it) 1 else 0 },
                privacy = categoryId,
                discussion = membercanadd,
                comments = membercanwrite,
                search = anyonecanreview?.let { if (it) 1 else 0 },
                invite = closed?.let { if (it) 1 else 0 },
                upload = null
            )
        ).let { it.withResolvedPhoto().copy(description = it.description?.let { d -> AppUtils.unescapeHtml(d) }) }

    /**
     * Only the photo of each blacklist entry is rewritten.
     */
    suspend fun getBlacklist(groupId: Int): BlockListResult =
        unwrap(api.groupBlacklistList(id = groupId))
            .let { result -> result.copy(items = result.items.map { it.copy(photo = AppUtils.normalizeLink(it.photo) ?: it.photo) }) }

    /**
     * The unwrapped result is discarded, so callers get Unit.
     */
    suspend fun addToBlacklist(groupId: Int, userId: Int) {
        unwrap(api.groupBlacklistAdd(id = groupId, userId = userId))
    }

    /**
     * As with addToBlacklist, the unwrapped result is discarded.
     */
    suspend fun removeFromBlacklist(groupId: Int, userId: Int) {
        unwrap(api.groupBlacklistRemove(id = groupId, userId = userId))
    }

    /**
     * Arguments are renamed for the API: answerId becomes postType, slideid becomes voiceId,
     * surveyid becomes circleId, and dedupKey becomes clientMsgId. Only grouptopicId is returned
     * from the result.
     */
    suspend fun createGroupPost(
        groupId: Int,
        title: String,
        description: String,
        answerId: Int = 0,
        slideid: Int? = null,
        surveyid: Int? = null,
        dedupKey: String? = null
    ): Int =
        unwrap(
            api.groupPostCreate(
                groupId = groupId,
                subject = title,
                body = description,
                postType = answerId,
                voiceId = slideid,
                circleId = surveyid,
                clientMsgId = dedupKey
            )
        ).grouptopicId

    /**
     * When normalizeLink returns null, the original photo value is kept, even if it is itself
     * null.
     */
    private fun GroupDto.withResolvedPhoto(): GroupDto =
        copy(photo = AppUtils.normalizeLink(photo) ?: photo)
}
