/*
 * Moshi-mapped JSON payload for one conversation's history: who is in it, whether it is a group,
 * and its message items.
 */
package com.brirevo.app.data.api

import com.squareup.moshi.Json

/**
 * Every parameter has a default, so an instance can be built with no arguments.
 */
data class HistoryResult(
    @Json(name = "convo_id") val convoId: Int = 0,
    @Json(name = "user_name") val userName: String? = null,
    @Json(name = "peer_user_id") val peerUserId: Int = 0,
    val peers: List<ImPeerDto> = emptyList(),
    @Json(name = "is_group") val isGroup: Boolean = false,
    val subject: String? = null,
    @Json(name = "creator_user_id") val creatorUserId: Int = 0,
    @Json(name = "is_creator") val isCreator: Boolean = false,
    val items: List<PmItemDto> = emptyList(),
)
