/*
 * Replays one queued offline send by routing the item, by its type, to a store or uploader taken
 * from the container. Text items go straight to a store call. Voice and circle items first upload
 * the local file, then pass the returned id to a message or blog-entry call, and delete the file
 * only after that call returns. Every store call receives the item's dedupKey. Absent required ids
 * or files raise OfflineSendPayloadError.
 */
package com.brirevo.app.data.offline

import com.brirevo.app.data.api.UploadCircleResult
import com.brirevo.app.data.api.UploadVoiceResult
import com.brirevo.app.data.upload.MediaUploadRepository
import app.di.AppContainer
import java.io.File

class OfflineSendDispatcher(private val container: AppContainer) {

    /**
     * Used only by the IM branches; a null conversation id becomes MissingField carrying the
     * payload key name.
     */
    @Throws(OfflineSendPayloadError.MissingField::class)
    private fun requireConvo(item: OfflineSendItem): Int =
        item.convoId ?: throw OfflineSendPayloadError.MissingField("convo_id")

    @Throws(OfflineSendPayloadError.MissingAttachment::class)
    private fun requireFile(item: OfflineSendItem): File {
        val path = item.localFilePath ?: throw OfflineSendPayloadError.MissingAttachment(null)
        val f = File(path)
        if (!f.exists()) throw OfflineSendPayloadError.MissingAttachment(path)
        return f
    }

    @Throws(OfflineSendPayloadError.MissingAttachment::class, OfflineSendPayloadError.MissingField::class)
    suspend fun send(item: OfflineSendItem) {
        when (item.type) {
            OfflineSendType.TEXT_IM ->
                container.getPostStore().sendMessage(requireConvo(item), item.text.orEmpty(), item.dedupKey)

            OfflineSendType.VOICE_IM -> {
                // The file is checked before the upload, but the conversation id only afterwards,
                // when the message is sent.
                val file = requireFile(item)
                // A missing duration is sent as 0.
                val uploaded: UploadVoiceResult = container.getMediaUploader().uploadPmVoice(file, item.duration ?: 0)
                container.getPostStore().sendVoice(requireConvo(item), uploaded.voiceId, item.dedupKey)
                // Deletion is the last step, so if the upload or the send throws, the local file
                // stays on disk; the result of delete is ignored.
                file.delete()
            }

            OfflineSendType.CIRCLE_IM -> {
                val file = requireFile(item)
                val uploaded: UploadCircleResult = container.getMediaUploader().uploadPmCircle(file)
                container.getPostStore().sendCircle(requireConvo(item), uploaded.circleId, item.dedupKey)
                file.delete()
            }

            OfflineSendType.POST_COMMENT ->
                container.getUploadStore().addComment(
                    item.postId ?: throw OfflineSendPayloadError.MissingField("post_id"),
                    item.text.orEmpty(),
                    "",
                    item.dedupKey,
                )

            OfflineSendType.GROUP_POST_COMMENT ->
                container.getUploadStore().addGroupComment(
                    item.topicId ?: throw OfflineSendPayloadError.MissingField("topic_id"),
                    item.text.orEmpty(),
                    "",
                    item.dedupKey,
                )

            OfflineSendType.PROFILE_COMMENT ->
                container.getNotifyStore().addProfileComment(
                    item.userId ?: throw OfflineSendPayloadError.MissingField("user_id"),
                    item.text.orEmpty(),
                    "",
                    item.dedupKey,
                )

            // Needs no required id: title and body default to empty, and main and mainShow default
            // to 1 when unset, matching the voice and circle posts.
            OfflineSendType.TEXT_POST ->
                container.getUploadStore().createBlogEntry(
                    subject = item.title.orEmpty(),
                    text = item.body.orEmpty(),
                    privacyKey = item.privacy,
                    catId = item.catId,
                    main = item.main ?: 1,
                    mainShow = item.mainShow ?: 1,
                    dedupKey = item.dedupKey,
                )

            OfflineSendType.GROUP_POST ->
                container.getSyncStore().createGroupPost(
                    item.groupId ?: throw OfflineSendPayloadError.MissingField("group_id"),
                    item.title.orEmpty(),
                    item.body.orEmpty(),
                    dedupKey = item.dedupKey,
                )

            // A null or blank title, e.g. "  ", falls back to DEFAULT_VOICE_TITLE; kind 1 is
            // paired with attachmentVoiceId.
            OfflineSendType.VOICE_POST -> {
                val file = requireFile(item)
                val uploaded: UploadVoiceResult = container.getMediaUploader().uploadBlogVoice(file, item.duration ?: 0)
                container.getUploadStore().createBlogEntry(
                    subject = item.title?.takeIf { it.isNotBlank() } ?: DEFAULT_VOICE_TITLE,
                    text = "",
                    privacyKey = item.privacy,
                    kind = 1,
                    attachmentVoiceId = uploaded.voiceId,
                    catId = item.catId,
                    main = item.main ?: 1,
                    mainShow = item.mainShow ?: 1,
                    dedupKey = item.dedupKey,
                )
                file.delete()
            }

            // Mirrors the voice post but uses kind 2 with attachmentCircleId and
            // DEFAULT_CIRCLE_TITLE as the fallback subject.
            OfflineSendType.CIRCLE_POST -> {
                val file = requireFile(item)
                val uploaded: UploadCircleResult = container.getMediaUploader().uploadBlogCircle(file)
                container.getUploadStore().createBlogEntry(
                    subject = item.title?.takeIf { it.isNotBlank() } ?: DEFAULT_CIRCLE_TITLE,
                    text = "",
                    privacyKey = item.privacy,
                    kind = 2,
                    attachmentCircleId = uploaded.circleId,
                    catId = item.catId,
                    main = item.main ?: 1,
                    mainShow = item.mainShow ?: 1,
                    dedupKey = item.dedupKey,
                )
                file.delete()
            }
        }
    }

    /**
     * Fallback subjects used only when a voice or circle post has a null or blank title.
     */
    private companion object {
        const val DEFAULT_CIRCLE_TITLE = "Видеозапись"
        const val DEFAULT_VOICE_TITLE = "Голосовая запись"
    }
}
