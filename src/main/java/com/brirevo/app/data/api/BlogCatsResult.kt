/*
 * Wraps a list of BlogCatDto items, which is empty when none are given.
 */
package com.brirevo.app.data.api

data class BlogCatsResult(
    val items: List<BlogCatDto> = emptyList(),
)
