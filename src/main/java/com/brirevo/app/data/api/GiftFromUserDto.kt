package com.brirevo.app.data.api

/** User a gift came from */
data class GiftFromUserDto(
    val id: Int = 0,
    val name: String? = null,
    val photo: String? = null
)
