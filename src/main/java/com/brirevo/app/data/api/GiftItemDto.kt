/*
 * Holds one gift parsed by Moshi, with the JSON keys image_url and thumb_url mapped to camel-case
 * properties.
 */
package com.brirevo.app.data.api

import com.squareup.moshi.Json

data class GiftItemDto(
    val id: Int = 0,
    val lang: Int = 0,
    val title: String? = null,
    val filetype: String? = null,
    val cost: Int = 0,
    val type: Int = 0,
    @Json(name = "image_url") val imageUrl: String? = null,
    @Json(name = "thumb_url") val thumbUrl: String? = null
)
