/*
 * Holds one feed entry as an immutable data class, with its parsed body, optional author fields
 * and like state.
 */
package app.data.repo

import app.message.ParsedBody

data class FeedItem(
    val homeId: Int,
    val type: String,
    val targetId: Int,
    val title: String?,
    val parsed: ParsedBody,
    val date: Long?,
    val comments: Int,
    val authorId: Int?,
    val authorName: String?,
    val authorPhoto: String?,
    val liked: Boolean,
    val likeTotal: Int,
)
