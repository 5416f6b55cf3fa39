/*
 * Runs one item of the offline send queue against the server. Voice and circle items first upload
 * their recorded file and then send the upload's id. Any other type sends its text. The returned
 * conversation id passes straight back to the caller.
 */
package chat

import app.chat.ChatViewModel
import app.chat.MessageActionHandler
import com.brirevo.app.data.offline.OfflineSendItem
import com.brirevo.app.data.offline.OfflineSendType
import com.brirevo.app.data.offline.OnlineRateLimitRetry
import java.io.File
import kotlin.coroutines.Continuation

/**
 * Sends one queued chat item by its type and returns what the send returned (the conversation id).
 * Kind 0 is a single attempt; any other kind wraps it in one rate-limit retry, whose wait shows as
 * the view model's error text.
 */
class SendProgressBlock(
    val owner: ChatViewModel,
    val item: OfflineSendItem,
    completion: Continuation<Int>?,
    val kind: Int,
) : suspend () -> Int {
    override suspend fun invoke(): Int = when (kind) {
        0 -> sendOnce()
        else -> OnlineRateLimitRetry.withOneRetry(MessageActionHandler(owner, 6)) { sendOnce() }
    }

    private suspend fun sendOnce(): Int {
        val c = owner.appContainer
        // Any type other than VOICE_IM and CIRCLE_IM goes out as a text message, and a null text
        // is sent as an empty string.
        return when (item.type) {
            OfflineSendType.VOICE_IM -> {
                // A voice item must carry localFilePath; without it the !! throws before anything
                // is uploaded.
                val file = File(item.localFilePath!!)
                // A missing duration is sent as 0.
                val up = c.getMediaUploader().uploadPmVoice(file, item.duration ?: 0)
                // Every attempt for this item sends the same dedupKey.
                val id = c.getPostStore().sendVoice(owner.peerId, up.voiceId, item.dedupKey).convoId
                // Deleted only after the send returns, so a failure keeps the file for a retry.
                file.delete()
                id
            }
            OfflineSendType.CIRCLE_IM -> {
                val file = File(item.localFilePath!!)
                val up = c.getMediaUploader().uploadPmCircle(file)
                val id = c.getPostStore().sendCircle(owner.peerId, up.circleId, item.dedupKey).convoId
                // As with voice, the file is removed only once the send has returned.
                file.delete()
                id
            }
            else -> c.getPostStore().sendMessage(owner.peerId, item.text.orEmpty(), item.dedupKey).convoId
        }
    }
}
