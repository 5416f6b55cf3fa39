/*
 * One liking user's profile entry; every field is nullable, and user_id maps to userId.
 */
package com.brirevo.app.data.api

import com.squareup.moshi.Json

data class LikeUserDto(
    @Json(name = "user_id")     val userId: Int? = null,
    val username: String? = null,
    val displayname: String? = null,
    val photo: String? = null,
    val date: Long? = null,
)
