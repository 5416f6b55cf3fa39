/*
 * Wraps a BeonApi client so callers receive plain values instead of raw responses: every method
 * passes its API call through unwrap and then reshapes what comes back. Blog entries become
 * PostDetail objects with numeric strings parsed, HTML unescaped and the body parsed by post type,
 * while comment lists get author photo links normalized and group posts get their bodies
 * unescaped. Write operations return nothing, a new id or a reported flag. The api instance is the
 * only state, so the methods can be called in any order.
 */
package app.data.repo

import app.message.MessageBodyParser
import app.ui3.AppUtils
import com.brirevo.app.data.api.BeonApi
import com.brirevo.app.data.api.CommentDto
import com.brirevo.app.data.api.GroupPostDto
import com.brirevo.app.data.api.unwrap
import okhttp3.MultipartBody

class BeonApiRepository(
    private val api: BeonApi
) {
    /**
     * Without a userId the result always has isOwn false, even when the author matches.
     */
    suspend fun getBlogEntry(blogEntryId: Int, userId: Int? = null): PostDetail {
        val raw = unwrap(api.postGet(blogEntryId))

        // The body is unescaped once here, and both bodyRaw and the parsed body built from it
        // use this unescaped text.
        val body = AppUtils.unescapeHtml(raw.blogentryBody)
        // Absent or non-numeric post types become 0, and that same value drives both parseBody and
        // the stored postType.
        val postType = AppUtils.parseIntOrNull(raw.blogentryPostType) ?: 0
        // The entry's own user field wins, and the top-level userId is the fallback. If both are
        // missing or non-numeric, authorId is null and isOwn stays false.
        val authorId = AppUtils.parseIntOrNull(raw.blogentryUserId) ?: AppUtils.parseIntOrNull(raw.userId)
        // The server's own id is preferred, and the requested blogEntryId is used only when the
        // response lacks a numeric one.
        val realId = AppUtils.parseIntOrNull(raw.blogentryId) ?: blogEntryId
        val cleanedTitle = AppUtils.cleanTitle(raw.blogentryTitle)
        // a blank cleaned title falls back to the raw one
        val title = if (cleanedTitle.isBlank()) raw.blogentryTitle else cleanedTitle

        // The flags have different defaults when absent or unparsable: fixed falls to false,
        // while main and mainShow fall to true. Privacy, comments, search and catId
        // stay null rather than defaulting.
        return PostDetail(
            id = realId,
            title = title,
            parsed = MessageBodyParser.parseBody(body, postType),
            bodyRaw = body,
            date = AppUtils.parseLongOrNull(raw.blogentryDate),
            authorId = authorId,
            authorUsername = raw.userUsername,
            authorPhoto = AppUtils.normalizeLink(raw.userPhoto),
            commentsTotal = AppUtils.parseIntOrNull(raw.blogentryTotalcomments) ?: 0,
            postType = postType,
            isOwn = userId != null && authorId == userId,

            privacy = AppUtils.parseIntOrNull(raw.blogentryPrivacy),
            comments = AppUtils.parseIntOrNull(raw.blogentryComments),
            search = AppUtils.parseIntOrNull(raw.blogentrySearch),
            catId = AppUtils.parseIntOrNull(raw.blogentryBlogentrycatId),
            fixed = (AppUtils.parseIntOrNull(raw.blogentryFixed) ?: 0) != 0,

            main = (AppUtils.parseIntOrNull(raw.blogentryMain) ?: 1) != 0,
            mainShow = (AppUtils.parseIntOrNull(raw.blogentryMainShow) ?: 1) != 0
        )
    }

    // ---------- POST ----------
    suspend fun deleteBlogEntry(blogEntryId: Int) {
        // The unwrapped value is discarded, so the call's outcome rests entirely on how unwrap
        // handles the response.
        unwrap(api.postDelete(blogEntryId))
    }

    /**
     * The API call takes its arguments in a different order from this signature (privacy,
     * comments, search, categoryId, main, mainShow), so a change to either list must keep that
     * mapping. The result is the blogentryId the server reports.
     */
    suspend fun editBlogEntry(
        blogEntryId: Int,
        title: String,
        content: String,
        privacy: Int?,
        categoryId: Int?,
        comments: Int?,
        main: Int,
        search: Int?,
        mainShow: Int?,
        files: List<MultipartBody.Part> = emptyList()
    ): Int {
        // files are not sent with the edit request
        val res = unwrap(api.postEdit(blogEntryId, title, content, privacy, comments, search, categoryId, main, mainShow, null))
        return res.blogentryId
    }

    /**
     * Defaults go to the server as given, for example a privacyKey of 63, main and mainShow of 1
     * and kind 0. Arguments are reordered for postCreate, with comments and search placed before
     * main and catId after mainShow. The new entry's id is returned.
     */
    suspend fun createBlogEntry(
        subject: String,
        text: String,
        privacyKey: Int? = 63,
        catId: Int? = null,
        main: Int = 1,
        mainShow: Int = 1,
        kind: Int = 0,
        attachmentVoiceId: Int? = null,
        attachmentCircleId: Int? = null,
        search: Int? = null,
        comments: Int? = null,
        dedupKey: String? = null
    ): Int {
        val res = unwrap(
            api.postCreate(
                subject, text, privacyKey, comments, search, main, mainShow, catId,
                kind, attachmentVoiceId, attachmentCircleId, dedupKey
            )
        )
        return res.blogentryId
    }

    // ---------- COMMENTS ----------
    suspend fun listComments(postId: Int, page: Int): Pair<List<CommentDto>, Int> {
        // The page number is sent unchanged as the start argument.
        val res = unwrap(api.postCommentsList(id = postId, start = page))

        // Each comment keeps its fields except the author photo. When normalizeLink gives null,
        // the original photo is kept, and comments with no author are left untouched.
        val items = res.items.map { dto ->
            // ujednolicenie autora (avatar URL)
            val author = dto.author?.let { user ->
                user.copy(photo = AppUtils.normalizeLink(user.photo) ?: user.photo)
            }

            dto.copy(
                author = author
            )
        }

        // The first part is the mapped page of items and the second is the server's total.
        return items to res.total
    }


    suspend fun addComment(postId: Int, text: String, replyTo: String?, mentionUserId: String?): Int? {
        // A null replyTo is sent as an empty string, while mentionUserId is passed through even
        // when null.
        val res = unwrap(api.postCommentAdd(postId, text, replyTo.orEmpty(), mentionUserId))
        // The response may be null, and the id is read from its "comment_id" entry. The result is
        // null when the response or entry is missing or not numeric.
        return AppUtils.parseIntOrNull(res?.get("comment_id"))
    }

    suspend fun editComment(postId: Int, commentId: Int, text: String) {
        unwrap(api.postCommentEdit(postId, commentId, text))
    }

    suspend fun deleteComment(postId: Int, commentId: Int) {
        unwrap(api.postCommentDelete(postId, commentId))
    }

    // ---------- GROUP POST ----------
    suspend fun getGroupPost(groupPostId: Int): GroupPostDto {
        val dto = unwrap(api.groupPostGet(groupPostId))
        // Only a non-null body is unescaped, and every other field is copied unchanged.
        return dto.copy(body = dto.body?.let { AppUtils.unescapeHtml(it) })
    }

    suspend fun deleteGroupPost(groupPostId: Int) {
        unwrap(api.groupPostDelete(groupPostId))
    }

    suspend fun editGroupPost(groupPostId: Int, title: String, body: String) {
        unwrap(api.groupPostEdit(groupPostId, title, body))
    }

    suspend fun listGroupComments(groupPostId: Int, page: Int): Pair<List<CommentDto>, Int> {
        val res = unwrap(api.groupPostCommentsList(id = groupPostId, start = page))
        // Uses the same author photo normalization as listComments, keeping the original photo
        // when normalizeLink gives null.
        val items = res.items.map { dto ->
            dto.copy(
                author = dto.author?.copy(photo = AppUtils.normalizeLink(dto.author.photo) ?: dto.author.photo)
            )
        }
        return items to res.total
    }





    suspend fun addGroupComment(groupPostId: Int, text: String, replyTo: String?, mentionUserId: String?): Int? {
        // Same reply and id handling as addComment, applied to group posts.
        val res = unwrap(api.groupPostCommentAdd(groupPostId, text, replyTo.orEmpty(), mentionUserId))
        return AppUtils.parseIntOrNull(res?.get("comment_id"))
    }

    suspend fun editGroupComment(groupPostId: Int, commentId: Int, text: String) {
        unwrap(api.groupPostCommentEdit(groupPostId, commentId, text))
    }

    suspend fun deleteGroupComment(groupPostId: Int, commentId: Int) {
        unwrap(api.groupPostCommentDelete(groupPostId, commentId))
    }



    suspend fun setGroupPostSticky(groupPostId: Int, sticky: Boolean) {
        // The boolean is sent as 1 for sticky and 0 otherwise.
        unwrap(api.groupPostSetSticky(groupPostId, let {
            val flag = if (sticky) 1 else 0
            flag
        }))
    }



    /**
     * This method takes commentId before type, while setCommentSubscribed takes type first.
     * Callers must not swap them. The result is the server's subscribed value, which may be null.
     */
    suspend fun isCommentSubscribed(commentId: Int, type: String): Boolean? {
        val res = unwrap(api.commentSubscribeGet(type = type, id = commentId))
        return res.subscribed
    }

    suspend fun setCommentSubscribed(type: String, commentId: Int, subscribed: Boolean): Boolean? {
        // The returned flag is what the server reports after the change, not the requested value
        // echoed back.
        val res = unwrap(api.commentSubscribeSet(type = type, id = commentId, subscribed = if (subscribed) 1 else 0))
        return res.subscribed
    }




    /**
     * The expression body makes the return type whatever unwrap yields for postSetFixed. The flag
     * is sent as 1 or 0.
     */
    suspend fun setBlogEntryFixed(blogEntryId: Int, fixed: Boolean) =
        unwrap(api.postSetFixed(blogEntryId, if (fixed) 1 else 0))
}
