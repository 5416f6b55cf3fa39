/*
 * Typing response wrapping an items list of ImTypingItemDto, empty by default.
 */
package com.brirevo.app.data.api

data class ImTypingResult(
    val items: List<ImTypingItemDto> = emptyList(),
)
