/*
 * Search response wrapping an items array of ImSearchItemDto hits.
 */
package com.brirevo.app.data.api

data class ImSearchResult(
    val items: List<ImSearchItemDto> = emptyList(),
)
