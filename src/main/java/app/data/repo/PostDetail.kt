/*
 * Holds one post: its parsed and raw body, author fields, counters and display flags.
 */
package app.data.repo

import app.message.ParsedBody

data class PostDetail(
    val id: Int,
    val title: String?,
    val parsed: ParsedBody,
    val date: Long?,
    val authorId: Int?,
    val authorUsername: String?,
    val authorPhoto: String?,
    val commentsTotal: Int,
    val postType: Int,
    val isOwn: Boolean,
    val privacy: Int?,
    val comments: Int?,
    val search: Int?,
    val catId: Int?,
    val fixed: Boolean,
    val main: Boolean,
    val mainShow: Boolean,
    val bodyRaw: String?
) {
    /**
     * Returns a copy with only fixed changed, so the original instance stays as it was.
     */
    fun withFixed(value: Boolean): PostDetail = copy(fixed = value)
}
