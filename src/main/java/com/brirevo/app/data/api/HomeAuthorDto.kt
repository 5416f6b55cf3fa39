/*
 * Summary of a home feed author, mapped from snake_case JSON keys through Moshi @Json names.
 */
package com.brirevo.app.data.api

import com.squareup.moshi.Json

data class HomeAuthorDto(
    @Json(name = "user_id") val userId: Int = 0,
    @Json(name = "user_username") val userUsername: String? = null,
    val displayname: String? = null,
    val photo: String? = null,
)
