/*
 * Holds one received-gift record with a nested GiftFromUserDto under from; every field has a
 * default, so the constructor needs no arguments.
 */
package com.brirevo.app.data.api

import com.squareup.moshi.Json

data class GiftReceivedItemDto(
    val id: Int = 0,
    @Json(name = "gift_id") val giftId: Int = 0,
    @Json(name = "image_url") val imageUrl: String? = null,
    @Json(name = "thumb_url") val thumbUrl: String? = null,
    val message: String? = null,
    val from: GiftFromUserDto? = null,
    val date: Long = 0L,
    val private: Int = 0
)
