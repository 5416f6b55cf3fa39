/*
 * One page of user cards, with optional total, start and limit values.
 */
package com.brirevo.app.data.api

data class PagedUsersResult(
    val items: List<UserCardDto> = emptyList(),
    val total: Int? = null,
    val start: Int? = null,
    val limit: Int? = null,
)
