/*
 * Describes a blog owner, with user_id mapped from its JSON key.
 */
package com.brirevo.app.data.api

import com.squareup.moshi.Json

data class BlogOwnerDto(
    @Json(name = "user_id") val userId: Int = 0,
    val username: String? = null,
    val displayname: String? = null
)
