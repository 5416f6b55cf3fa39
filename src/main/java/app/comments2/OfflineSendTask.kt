package app.comments2

import com.brirevo.app.data.offline.OfflineSendItem

class OfflineSendTask(
    private val mode: Int,
    private val sender: ComposerViewModel,
    private val item: OfflineSendItem,
) {
    /**
     * Mode 0 sends the draft as a comment with the stored item's HTML; every other mode uploads
     * and posts the item.
     */
    suspend fun run(): Any? = when (mode) {
        0 -> sender.container.apiRepository.sendComment(
            text = sender.getDraftBody(),
            html = item.body.orEmpty(),
            replyTo = sender.allowedFlags.value,
            recommended = sender.requiredFlags.value,
            notifyAuthor = if (sender.commentsAllowed.value) 1 else 0,
            photos = if (sender.isUploadEnabled()) 1 else 0,
            privacy = sender.getPublishMode(),
            circleId = sender.getSelectedCircleId(),
            tempId = item.dedupKey,
        )

        else -> sender.uploadAndPost(item)
    }
}
