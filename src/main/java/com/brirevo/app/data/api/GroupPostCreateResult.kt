/*
 * Moshi-mapped reply to creating a group post, carrying the topic id and an optional post id.
 */
package com.brirevo.app.data.api

import com.squareup.moshi.Json

data class GroupPostCreateResult(
    @Json(name = "grouptopic_id") val grouptopicId: Int = 0,
    @Json(name = "grouppost_id") val grouppostId: Int? = null
)
