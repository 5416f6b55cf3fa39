/*
 * Fetches gift data from BeonApi and rewrites its image links before returning it. Each load call
 * unwraps the response, maps every item through AppUtils.normalizeLink, and returns a copy of the
 * payload with only the items replaced. Sending turns the hide flag into the API's numeric private
 * field.
 */
package app.data.repo

import app.ui3.AppUtils
import com.brirevo.app.data.api.BeonApi
import com.brirevo.app.data.api.GiftCatalogResult
import com.brirevo.app.data.api.GiftReceivedResult
import com.brirevo.app.data.api.GiftSentResult
import com.brirevo.app.data.api.unwrap

class GiftRepository(private val api: BeonApi) {

    suspend fun loadGiftCatalog(categoryId: Int?, page: Int, pageSize: Int): GiftCatalogResult {
        // A null categoryId is passed on as type, and page goes to start unchanged.
        val data = unwrap(api.giftCatalog(type = categoryId, start = page, limit = pageSize))
        // Where normalizeLink returns null, the original link is kept, so an item never loses a
        // link it had.
        val items = data.items.map { item ->
            item.copy(
                imageUrl = AppUtils.normalizeLink(item.imageUrl) ?: item.imageUrl,
                thumbUrl = AppUtils.normalizeLink(item.thumbUrl) ?: item.thumbUrl
            )
        }
        return data.copy(items = items)
    }

    suspend fun loadReceivedGifts(userId: Int, limit: Int): GiftReceivedResult {
        // Always reads from offset 0, so this returns only the newest `limit` gifts of the user
        // and cannot page further.
        val data = unwrap(api.giftReceived(userId = userId, start = 0, limit = limit))
        // A null sender stays null; otherwise only the sender's photo link is normalized.
        val items = data.items.map { item ->
            item.copy(
                imageUrl = AppUtils.normalizeLink(item.imageUrl) ?: item.imageUrl,
                thumbUrl = AppUtils.normalizeLink(item.thumbUrl) ?: item.thumbUrl,
                from = item.from?.copy(photo = AppUtils.normalizeLink(item.from.photo) ?: item.from.photo)
            )
        }
        return data.copy(items = items)
    }

    /**
     * hide true sends isPrivate 1 and false sends 0; the function returns whatever unwrap yields.
     */
    suspend fun sendGift(toUserId: Int, giftId: Int, comment: String, hide: Boolean) =
        unwrap(api.giftSend(toUserId = toUserId, giftId = giftId, message = comment, isPrivate = if (hide) 1 else 0))

    suspend fun loadSentGifts(limit: Int): GiftSentResult {
        // Also starts at offset 0 and takes no user id.
        val data = unwrap(api.giftSent(start = 0, limit = limit))
        val items = data.items.map { item ->
            item.copy(
                imageUrl = AppUtils.normalizeLink(item.imageUrl) ?: item.imageUrl,
                thumbUrl = AppUtils.normalizeLink(item.thumbUrl) ?: item.thumbUrl,
                to = item.to?.copy(photo = AppUtils.normalizeLink(item.to.photo) ?: item.to.photo)
            )
        }
        return data.copy(items = items)
    }
}
