/*
 * Moshi-mapped group post that reads its subject, date, creator and sticky flag from grouptopic_*
 * JSON keys, plus a body and a can_sticky permission.
 */
package com.brirevo.app.data.api

import com.squareup.moshi.Json

/**
 * grouptopicId and groupId default to 0, and every other field is nullable.
 */
data class GroupPostDto(
    @Json(name = "grouptopic_id") val grouptopicId: Int = 0,
    @Json(name = "grouptopic_group_id") val groupId: Int = 0,
    @Json(name = "grouptopic_subject") val subject: String? = null,
    @Json(name = "grouptopic_date") val date: Long? = null,
    @Json(name = "grouptopic_creatoruser_id") val creatorUserId: Int? = null,
    @Json(name = "grouptopic_sticky") val sticky: Boolean? = null,
    @Json(name = "can_sticky") val canSticky: Boolean? = null,
    val body: String? = null
)
