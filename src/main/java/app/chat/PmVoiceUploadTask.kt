/*
 * Uploads a private-message voice file with its duration in seconds, sends the resulting voice id
 * to the chat peer with the item's dedup key, and deletes the local file. The work runs through
 * OnlineRateLimitRetry.withOneRetry with a MessageActionHandler.
 */
package app.chat
import c.*

import com.brirevo.app.data.offline.OfflineSendItem
import com.brirevo.app.data.offline.OnlineRateLimitRetry
import java.io.File

/** Offline send: PM voice upload. */
class PmVoiceUploadTask(
    val vm: ChatViewModel,
    val fileUri: File,
    val durationSeconds: Int,
    val item: OfflineSendItem
) {
    suspend fun run() {
        OnlineRateLimitRetry.withOneRetry(MessageActionHandler(vm, 5)) { upload() }
    }

    private suspend fun upload() {
        val c = vm.appContainer
        val up = c.getMediaUploader().uploadPmVoice(fileUri, durationSeconds)
        c.getPostStore().sendVoice(vm.peerId, up.voiceId, item.dedupKey)
        // Deletion happens only after both upload and send return, so if either throws the file
        // stays on disk.
        fileUri.delete()
    }
}
