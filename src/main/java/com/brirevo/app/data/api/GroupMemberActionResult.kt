package com.brirevo.app.data.api

import com.squareup.moshi.Json

/**
 * Generic member action envelope. Flags that are not set
 * decode as null.
 */
data class GroupMemberActionResult(
    val approved: Boolean? = null,
    val rejected: Boolean? = null,
    val removed: Boolean? = null,
    val ok: Boolean? = null,
    val rank: Int? = null,
    @Json(name = "user_id") val userId: Int = 0
)
