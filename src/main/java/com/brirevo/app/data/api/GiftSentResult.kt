/*
 * Holds one page of sent gifts; an instance built with defaults is an empty page starting at 0
 * with limit 20.
 */
package com.brirevo.app.data.api

data class GiftSentResult(
    val items: List<GiftSentItemDto> = emptyList(),
    val total: Int = 0,
    val start: Int = 0,
    val limit: Int = 20
)
