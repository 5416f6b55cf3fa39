package com.brirevo.app.data.api

import com.squareup.moshi.Json

/**
 * One comment with its optional author and like state.
 */
data class CommentDto(
    @Json(name = "comment_id")       val commentId: Int = 0,
    @Json(name = "comment_authoruser_id") val authorUserId: Int = 0,
    @Json(name = "comment_body")     val body: String? = null,
    @Json(name = "comment_date")     val date: Any? = null,  // untyped, kept as parsed
    val author: UserDto? = null,
    val liked: Boolean = false,
    @Json(name = "likes_total")      val likesTotal: Int = 0
)
