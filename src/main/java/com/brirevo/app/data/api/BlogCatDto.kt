/*
 * Holds one BlogCat entry read by Moshi, where @Json maps the snake_case keys cat_id, is_global
 * and user_id.
 */
package com.brirevo.app.data.api

import com.squareup.moshi.Json

data class BlogCatDto(
    @Json(name = "cat_id") val catId: Int = 0,
    val title: String? = null,
    val total: Int? = null,
    @Json(name = "is_global") val isGlobal: Boolean = false,
    @Json(name = "user_id") val userId: Int? = null,
)
