/*
 * Wraps the list of liking users; items defaults to an empty list.
 */
package com.brirevo.app.data.api

data class LikeListResult(
    val items: List<LikeUserDto> = emptyList(),
)
