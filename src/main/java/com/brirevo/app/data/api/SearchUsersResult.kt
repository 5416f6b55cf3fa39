/*
 * A list of user cards from a search, with optional start and limit values.
 */
package com.brirevo.app.data.api

data class SearchUsersResult(
    val items: List<UserCardDto> = emptyList(),
    val start: Int? = null,
    val limit: Int? = null,
)
