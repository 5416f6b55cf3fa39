/*
 * One home feed entry mapped by Moshi from JSON, with content fields, an optional nested author
 * and like state.
 */
package com.brirevo.app.data.api

import com.squareup.moshi.Json

/**
 * objectId, categoryId and date default to null when unset, while comments and likeTotal default
 * to 0.
 */
data class HomeItemDto(
    @Json(name = "home_id") val homeId: Int = 0,
    val type: String? = null,
    @Json(name = "object_id") val objectId: Int? = null,
    val title: String? = null,
    val body: String? = null,
    @Json(name = "category_id") val categoryId: Int? = null,
    val category: String? = null,
    val date: Long? = null,
    val comments: Int = 0,
    val url: String? = null,
    val author: HomeAuthorDto? = null,
    @Json(name = "post_from") val postFrom: String? = null,
    val liked: Boolean = false,
    @Json(name = "like_total") val likeTotal: Int = 0,
)
