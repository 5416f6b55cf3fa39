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
     * Without a userId the result always has canManage false, even when the author matches.
     */
    suspend fun getBlogEntry(blogEntryId: Int, userId: Int? = null): PostDetail {
        val raw = unwrap(api.postGet(blogEntryId))

        // The body is unescaped once here, and both rawBodyHtml and the display body built from it
        // use this unescaped text.
        val body = AppUtils.unescapeHtml(raw.blogentryBody)
        // A missing or non-numeric post type is treated as 0, both for display building and for
        // the stored postType.
        val postType = AppUtils.parseIntOrNull(raw.blogentryPostType) ?: 0
        // The entry's own user field wins, and the top-level userId is the fallback. If both are
        // missing or non-numeric, authorId is null and canManage stays false.
        val authorId = AppUtils.parseIntOrNull(raw.blogentryUserId) ?: AppUtils.parseIntOrNull(raw.userId)
        // If the response carries no parsable id, the id that was requested is used, so realId is
        // never null.
        val realId = AppUtils.parseIntOrNull(raw.blogentryId) ?: blogEntryId
        val cleanedTitle = AppUtils.cleanTitle(raw.blogentryTitle)
        // a blank cleaned title falls back to the raw one
        val title = if (cleanedTitle.isBlank()) raw.blogentryTitle else cleanedTitle

        // The flags have different defaults when absent or unparsable: isFixed falls to false,
        // while showMain and showMainShow fall to true. Privacy, comments, search and categoryId
        // stay null rather than defaulting.
        return PostDetail(
            blogentryId = realId,
            title = title,
            bodyHtml = MessageBodyParser.buildDisplayBodyWithCode(body, postType),
            rawBodyHtml = body,
            dateTs = AppUtils.parseLongOrNull(raw.blogentryDate),
            authorId = authorId,
            authorName = raw.userUsername,
            authorAvatar = AppUtils.normalizeLink(raw.userPhoto),
            totalComments = AppUtils.parseIntOrNull(raw.blogentryTotalcomments) ?: 0,
            postType = postType,
            canManage = userId != null && authorId == userId,

            privacy = AppUtils.parseIntOrNull(raw.blogentryPrivacy),
            comments = AppUtils.parseIntOrNull(raw.blogentryComments),
            search = AppUtils.parseIntOrNull(raw.blogentrySearch),
            categoryId = AppUtils.parseIntOrNull(raw.blogentryBlogentrycatId),
            isFixed = (AppUtils.parseIntOrNull(raw.blogentryFixed) ?: 0) != 0,

            showMain = (AppUtils.parseIntOrNull(raw.blogentryMain) ?: 1) != 0,
            showMainShow = (AppUtils.parseIntOrNull(raw.blogentryMainShow) ?: 1) != 0
        )
    }

    // ---------- POST ----------
    suspend fun deleteBlogEntry(blogEntryId: Int) {
        unwrap(api.postDelete(blogEntryId))
    }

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
        val res = unwrap(api.postEdit(blogEntryId, title, content, privacy, categoryId, comments, mainShow, main, search, null))
        return res.blogentryId
    }

    suspend fun createBlogEntry(
        title: String,
        content: String,
        postType: Int?,
        privacy: Int? = 63,
        publicVisible: Int? = 1,
        main: Int,
        categoryId: Int,
        fixed: Int = 0,
        search: Int? = null,
        comments: Int? = null,
        mainShow: Int?,
        tags: String?
    ): Int {
        val res = unwrap(
            api.postCreate(
                title, content, postType, privacy, publicVisible, main, categoryId,
                mainShow, fixed, search, comments, tags
            )
        )
        return res.blogentryId
    }

    // ---------- COMMENTS ----------
    suspend fun listComments(postId: Int, page: Int): Pair<List<CommentDto>, Int> {
        // The second element of the pair is the server's total, not the size of this page.
        val res = unwrap(api.postCommentsList(postId = postId, page = page))

        // If normalizeLink yields null, the original photo value is kept, so an author photo is
        // never blanked by normalisation.
        val items = res.items.map { dto ->
            // ujednolicenie autora (avatar URL)
            val author = dto.author?.let { user ->
                user.copy(photo = AppUtils.normalizeLink(user.photo) ?: user.photo)
            }

            dto.copy(
                author = author
            )
        }

        return items to res.total
    }


    suspend fun addComment(postId: Int, text: String, replyTo: String?, mentionUserId: String?): Int? {
        val res = unwrap(api.postCommentAdd(postId, text, replyTo, mentionUserId))
        // Returns null when the response is null, has no comment_id, or the value is not an
        // integer.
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
        // Only a non-null body is unescaped; a null body passes through unchanged.
        return dto.copy(body = dto.body?.let { AppUtils.unescapeHtml(it) })
    }

    suspend fun deleteGroupPost(groupPostId: Int) {
        unwrap(api.groupPostDelete(groupPostId))
    }

    suspend fun editGroupPost(groupPostId: Int, title: String, body: String) {
        unwrap(api.groupPostEdit(groupPostId, title, body))
    }

    suspend fun listGroupComments(groupPostId: Int, page: Int): Pair<List<CommentDto>, Int> {
        val res = unwrap(api.groupPostCommentsList(groupPostId = groupPostId, page = page))
        // Authors are normalised the same way as blog comments, keeping the old photo when
        // normalisation gives null.
        val items = res.items.map { dto ->
            dto.copy(
                author = dto.author?.copy(photo = AppUtils.normalizeLink(dto.author.photo) ?: dto.author.photo)
            )
        }
        return items to res.total
    }





    suspend fun addGroupComment(groupPostId: Int, text: String, replyTo: String?, mentionUserId: String?): Int? {
        val res = unwrap(api.groupPostCommentAdd(groupPostId, text, replyTo, mentionUserId))
        // Same rule as for blog comments: null unless comment_id parses as an integer.
        return AppUtils.parseIntOrNull(res?.get("comment_id"))
    }

    suspend fun editGroupComment(groupPostId: Int, commentId: Int, text: String) {
        unwrap(api.groupPostCommentEdit(groupPostId, commentId, text))
    }

    suspend fun deleteGroupComment(groupPostId: Int, commentId: Int) {
        unwrap(api.groupPostCommentDelete(groupPostId, commentId))
    }



    suspend fun setGroupPostSticky(groupPostId: Int, sticky: Boolean) {
        // The API takes the sticky flag as 1 or 0, not as a boolean.
        unwrap(api.groupPostSetSticky(groupPostId, let {
            val flag = if (sticky) 1 else 0
            flag
        }))
    }



    suspend fun isCommentSubscribed(commentId: Int, type: String): Boolean? {
        val res = unwrap(api.commentSubscribeGet(type = type, commentId = commentId))
        return res.subscribed
    }

    suspend fun setCommentSubscribed(type: String, commentId: Int, subscribed: Boolean): Boolean? {
        // The returned value is the state reported by the server, not the requested one, and may
        // be null.
        val res = unwrap(api.commentSubscribeSet(type = type, commentId = commentId, subscribed = if (subscribed) 1 else 0))
        return res.subscribed
    }




    suspend fun setBlogEntryFixed(blogEntryId: Int, fixed: Boolean) =
        unwrap(api.postSetFixed(blogEntryId, if (fixed) 1 else 0))
}
