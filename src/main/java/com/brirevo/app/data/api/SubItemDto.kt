package com.brirevo.app.data.api

import com.squareup.moshi.Json

/**
 * One row of the subscriptions or followers list: the other user's id, photo and names.
 */
data class SubItemDto(
    @Json(name = "owner_id") val ownerId: Int = 0,
    val photo: String? = null,
    val username: String? = null,
    val displayname: String? = null,
)
