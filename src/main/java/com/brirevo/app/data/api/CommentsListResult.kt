package com.brirevo.app.data.api

/** A page of comments with the total count. */
data class CommentsListResult(
    val items: List<CommentDto> = emptyList(),
    val total: Int = 0
)
