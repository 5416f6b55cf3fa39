/*
 * Each invoke looks up the group repository through owner.storage and returns whatever
 * createGroupPost returns for owner.groupId, chatId and text.
 */
package app.group.ui

import com.brirevo.app.data.offline.OfflineSendItem
import kotlin.coroutines.Continuation

// Sends a queued offline post of the owner's group, passing the item's dedup key.
class SendOfflineItemAction(
    private val owner: CreatePostViewModel,
    private val chatId: String,
    private val text: String,
    private val sendItem: OfflineSendItem) : suspend () -> Any? {
    /**
     * Accepts a Continuation and discards it, so both constructors build the same action.
     */
    constructor(owner: CreatePostViewModel, chatId: String, text: String, sendItem: OfflineSendItem, completion: Continuation<*>?) :
        this(owner, chatId, text, sendItem)

    override suspend fun invoke(): Any? {
        val repository = owner.storage.groupRepository()
        return repository.createGroupPost(owner.groupId, chatId,
            text, dedupKey = sendItem.dedupKey)
    }
}
