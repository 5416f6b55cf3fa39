package com.brirevo.app.data.api

import com.squareup.moshi.Json

/**
 * Кто сейчас печатает. Имя может отсутствовать.
 */
data class ImTypingItemDto(
    @Json(name = "user_id") val userId: Int = 0,
    val name: String? = null,
)
