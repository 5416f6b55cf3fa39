package com.brirevo.app.data.api

import com.squareup.moshi.Json

/** Single conversation item from convos listing */
data class ConvoItemDto(
    val id: Int = 0,
    @Json(name = "user_name") val userName: String? = null,
    val message: String? = null,
    @Json(name = "date_message") val dateMessage: String? = null,
    @Json(name = "user_photo") val userPhoto: String? = null,
    val unread: Int = 0,
    @Json(name = "user_id") val userId: Int = 0,
    @Json(name = "is_group") val isGroup: Boolean = false,
    val subject: String? = null
)
