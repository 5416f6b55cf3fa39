/*
 * Compact user card from JSON; a missing user_id leaves userId at 0.
 */
package com.brirevo.app.data.api

import com.squareup.moshi.Json

data class UserCardDto(
    @Json(name = "user_id") val userId: Int = 0,
    val username: String? = null,
    val displayname: String? = null,
    val photo: String? = null,
)
