/*
 * Runs a queued offline send as a suspend block: kind 0 sends once through the chat repository
 * with the item's dedupKey, and any other kind wraps that send in
 * OnlineRateLimitRetry.withOneRetry.
 */
package app.chat

import com.brirevo.app.data.offline.OfflineSendItem
import com.brirevo.app.data.offline.OnlineRateLimitRetry

class OfflineSendRetry(
    val owner: ChatViewModel,
    val key: String,
    val item: OfflineSendItem,
    val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        when (kind) {
            0 -> sendOnce()
            else -> retryWithLimit()
        }
    }

    suspend fun sendOnce() {
        this.owner.appContainer.chatRepo().sendMessage(this.owner.peerId, this.key, this.item.dedupKey)
    }

    suspend fun retryWithLimit() {
        // The wrapped copy is built with kind 0, so the retry repeats a plain send instead of
        // nesting another wrapper.
        OnlineRateLimitRetry.withOneRetry(
            MessageActionHandler(this.owner, 6),
            OfflineSendRetry(this.owner, this.key, this.item, 0),
        )
    }
}
