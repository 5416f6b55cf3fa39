/*
 * Holds one queued offline send as an immutable record: its identity, retry bookkeeping (attempts,
 * status, last error, next attempt time) and payload fields, which are all nullable. Moshi reads
 * and writes the snake_case JSON names given in the @Json annotations.
 */
package com.brirevo.app.data.offline

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = false, Moshi generates no adapter for this class. By default dedupKey
 * copies id, nextAttemptAt is 0 and createdAt is read from the clock when the item is built.
 */
@JsonClass(generateAdapter = false)
data class OfflineSendItem(
    val id: String,
    val type: OfflineSendType,
    val createdAt: Long = System.currentTimeMillis(),
    val attempts: Int = 0,
    val status: OfflineSendStatus = OfflineSendStatus.PENDING,
    val lastError: String? = null,
    @Json(name = "dedup_key") val dedupKey: String = id,
    @Json(name = "next_attempt_at") val nextAttemptAt: Long = 0L,
    @Json(name = "owner_user_id") val ownerUserId: Int? = null,
    @Json(name = "convo_id") val convoId: Int? = null,
    val text: String? = null,
    val title: String? = null,
    val body: String? = null,
    val privacy: Int? = null,
    @Json(name = "cat_id") val catId: Int? = null,
    val main: Int? = null,
    @Json(name = "main_show") val mainShow: Int? = null,
    @Json(name = "group_id") val groupId: Int? = null,
    @Json(name = "post_id") val postId: Int? = null,
    @Json(name = "topic_id") val topicId: Int? = null,
    @Json(name = "user_id") val userId: Int? = null,
    @Json(name = "local_file_path") val localFilePath: String? = null,
    val duration: Int? = null,
)
