package com.brirevo.app.data.api

/**
 * Paginated group list envelope.
 */
data class GroupListResult(
    val items: List<GroupDto> = emptyList(),
    val total: Int? = null,
    val start: Int? = null,
    val limit: Int? = null,
    val mine: Boolean? = null
)
