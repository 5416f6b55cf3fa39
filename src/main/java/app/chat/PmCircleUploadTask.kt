/*
 * Uploads a private-message circle file, sends the resulting circle id to the chat peer with the
 * item's dedup key, then deletes the local file. The work runs through
 * OnlineRateLimitRetry.withOneRetry with a MessageActionHandler.
 */
package app.chat
import c.*

import com.brirevo.app.data.offline.OfflineSendItem
import com.brirevo.app.data.offline.OnlineRateLimitRetry
import java.io.File

/** Offline send: PM circle upload. */
class PmCircleUploadTask(
    val vm: ChatViewModel,
    val fileUri: File,
    val item: OfflineSendItem
) {
    suspend fun run() {
        OnlineRateLimitRetry.withOneRetry(MessageActionHandler(vm, 4)) { upload() }
    }

    private suspend fun upload() {
        val c = vm.appContainer
        val up = c.getMediaUploader().uploadPmCircle(fileUri)
        c.getPostStore().sendCircle(vm.peerId, up.circleId, item.dedupKey)
        // Deletion happens only after both upload and send return, so a throwing step leaves the
        // file on disk.
        fileUri.delete()
    }
}
