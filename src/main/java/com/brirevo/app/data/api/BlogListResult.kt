/*
 * Holds a page of blog entries with their owner, a total and optional start and limit.
 */
package com.brirevo.app.data.api

data class BlogListResult(
    val owner: BlogOwnerDto? = null,
    val items: List<BlogItemDto> = emptyList(),
    val total: Int = 0,
    val start: Int? = null,
    val limit: Int? = null
)
