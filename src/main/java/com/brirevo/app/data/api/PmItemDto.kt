/*
 * An item of id, user, text and date fields, where @Json maps the snake_case keys date_raw and
 * user_id.
 */
package com.brirevo.app.data.api

import com.squareup.moshi.Json

data class PmItemDto(
    val id: Int = 0,
    @Json(name = "date_raw") val dateRaw: Long? = null,
    val text: String? = null,
    @Json(name = "user_id") val userId: Int = 0,
    val photo: String? = null,
    val name: String? = null,
    val date: String? = null,
    val url: String? = null,
)
