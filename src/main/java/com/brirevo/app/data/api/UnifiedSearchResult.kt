package com.brirevo.app.data.api

/**
 * One page of the combined search: people, blog entries and groups, each paged by its own
 * offset; a section the response leaves out parses as an empty list.
 */
data class UnifiedSearchResult(
    val users: List<UserCardDto> = emptyList(),
    val blogs: List<SearchBlogDto> = emptyList(),
    val groups: List<GroupDto> = emptyList(),
)
