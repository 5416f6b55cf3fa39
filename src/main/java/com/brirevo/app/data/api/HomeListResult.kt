/*
 * One page of home feed items, with the JSON has_more flag.
 */
package com.brirevo.app.data.api

import com.squareup.moshi.Json

data class HomeListResult(
    val items: List<HomeItemDto> = emptyList(),
    @Json(name = "has_more") val hasMore: Boolean = false,
)
