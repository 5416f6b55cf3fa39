/*
 * Moshi-mapped page of group topics with nullable total, start and limit.
 */
package com.brirevo.app.data.api

data class GroupTopicsResult(
    val items: List<GroupTopicDto> = emptyList(),
    val total: Int? = null,
    val start: Int? = null,
    val limit: Int? = null
)
