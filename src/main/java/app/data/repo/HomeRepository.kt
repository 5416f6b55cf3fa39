/*
 * Turns one page of the home feed from the API into FeedItem rows with a flag for whether more
 * follow, and also stores the user's chosen feed type.
 */
package app.data.repo

import com.brirevo.app.data.api.BeonApi
import com.brirevo.app.data.api.unwrap
import app.message.MessageBodyParser
import app.ui3.AppUtils

class HomeRepository(
    val api: BeonApi
) {
    suspend fun fetchHomeFeed(offset: Int, limit: Int, homeType: String): Pair<List<FeedItem>, Boolean?> {
        val payload = unwrap(
            api.homeList(
                o = homeType,
                start = offset,
                limit = limit
            )
        )

        // Rows with a null type or objectId are dropped, so fewer than limit items can come back.
        val items = payload.items.mapNotNull { row ->
            val type = row.type ?: return@mapNotNull null
            val id = row.objectId ?: return@mapNotNull null

            // The body is stripped before parsing, so the preview used as a fallback title comes
            // from the cleaned text.
            val cleanedBody = AppUtils.stripReadMore(row.body)
            val parsed = MessageBodyParser.parseBody(cleanedBody, null)

            val homeId = row.homeId
            // Falls back to the parsed body preview when the title is blank
            val subjectRaw = AppUtils.stripHtml(row.title)
                .ifBlank { null }
                ?: AppUtils.stripHtml(parsed.preview).ifBlank { null }

            FeedItem(
                homeId = homeId,
                type = type,
                targetId = id,
                title = subjectRaw,
                parsed = parsed,
                date = row.date,
                comments = row.comments,
                authorId = row.author?.userId,
                authorName = row.author?.displayname ?: row.author?.userUsername,
                authorPhoto = AppUtils.normalizeLink(row.author?.photo),
                liked = row.liked,
                likeTotal = row.likeTotal
            )
        }
        // hasMore is passed through unchanged and may be null.
        return Pair(items, payload.hasMore)
    }

    suspend fun setHomeType(homeType: String) {
        unwrap(api.homeSetType(homeType))
    }
}
