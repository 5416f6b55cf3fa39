/*
 * Describes one blog entry decoded from JSON, with the snake_case id and category keys mapped
 * through @Json.
 */
package com.brirevo.app.data.api

import com.squareup.moshi.Json

/**
 * Each field has a default, so an absent key decodes to 0 or null.
 */
data class BlogItemDto(
    @Json(name = "blogentry_id") val blogentryId: Int = 0,
    val title: String? = null,
    val body: String? = null,
    val date: Long? = null,
    val privacy: Int? = null,
    @Json(name = "cat_id") val catId: Int? = null,
    @Json(name = "cat_title") val catTitle: String? = null,
    val fixed: Boolean? = null,
    val nsfw: Boolean? = null
)
