/*
 * One blog entry search hit: entry id, title, an optional date, and the author's id and username.
 */
package com.brirevo.app.data.api

import com.squareup.moshi.Json

data class SearchBlogDto(
    @Json(name = "blogentry_id") val blogentryId: Int = 0,
    val title: String? = null,
    val date: Long? = null,
    @Json(name = "user_id") val userId: Int = 0,
    val username: String? = null,
)
