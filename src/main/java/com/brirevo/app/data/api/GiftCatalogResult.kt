package com.brirevo.app.data.api

/** Result from gift catalog API */
data class GiftCatalogResult(
    val items: List<GiftItemDto> = emptyList(),
    val types: List<GiftTypeDto> = emptyList(),
    val total: Int = 0,
    val start: Int = 0,
    val limit: Int = 20,
    val userpoints: Int = 0
)
