package com.brirevo.app.data.api

/** List of conversation items from convos listing */
data class ConvoListResult(
    val items: List<ConvoItemDto> = emptyList()
)
