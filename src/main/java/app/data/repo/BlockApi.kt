/*
 * Wraps the block endpoints of BeonApi and passes each response through unwrap; the list call
 * rewrites photo links, and isBlocked is worked out from that list.
 */
package app.data.repo

import app.ui3.AppUtils
import com.brirevo.app.data.api.BeonApi
import com.brirevo.app.data.api.BlockListResult
import com.brirevo.app.data.api.unwrap

class BlockApi(private val api: BeonApi) {

    suspend fun addBlock(userId: Int) {
        unwrap(api.blockAdd(userId))
    }

    suspend fun removeBlock(userId: Int) {
        unwrap(api.blockRemove(userId))
    }

    suspend fun fetchBlockList(): BlockListResult {
        val list = unwrap(api.blockList())
        // Fall back to the original photo link when it cannot be normalized
        val fixed = list.items.map {
            it.copy(photo = AppUtils.normalizeLink(it.photo) ?: it.photo)
        }
        return list.copy(items = fixed)
    }

    suspend fun isBlocked(userId: Int): Boolean {
        // Fetches and normalizes the whole list on every call, then matches by id, so an empty
        // list gives false.
        return fetchBlockList().items.any { it.id == userId }
    }
}
