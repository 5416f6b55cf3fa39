package com.brirevo.app.data.api

/**
 * A page of subscriptions or followers with the total count; missing fields give an empty page.
 */
data class SubsListResult(
    val items: List<SubItemDto> = emptyList(),
    val total: Int = 0,
)
