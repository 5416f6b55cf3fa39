/*
 * Runs one offline send: mode 0 creates a blog entry from the view model's current settings plus
 * the item's body and dedupKey; any other mode hands the item to uploadAndPost.
 */
package app.comments2

import com.brirevo.app.data.offline.OfflineSendItem

internal class OfflineSendTask(
    private val mode: Int,
    private val sender: NewPostViewModel,
    private val item: OfflineSendItem,
) {
    suspend fun run(): Any? = when (mode) {
        // The search and main flags are sent as 1 or 0.
        0 -> sender.container.getUploadStore().createBlogEntry(
            subject = sender.currentBody(),
            text = item.body.orEmpty(),
            privacyKey = sender.allowedFlags.intValue,
            comments = sender.requiredFlags.intValue,
            search = if (sender.commentsAllowed.value) 1 else 0,
            main = if (sender.isUploadEnabled()) 1 else 0,
            mainShow = sender.publishMode,
            catId = sender.currentCircleId(),
            dedupKey = item.dedupKey,
        )

        else -> sender.uploadAndPost(item)
    }
}
