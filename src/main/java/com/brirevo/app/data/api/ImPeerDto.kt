/*
 * One peer entry; user_id and is_self map snake_case keys, other profile fields nullable.
 */
package com.brirevo.app.data.api

import com.squareup.moshi.Json

data class ImPeerDto(
    @Json(name = "user_id") val userId: Int = 0,
    val name: String? = null,
    val photo: String? = null,
    val username: String? = null,
    @Json(name = "is_self") val isSelf: Boolean = false,
)
