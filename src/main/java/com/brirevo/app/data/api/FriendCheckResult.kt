package com.brirevo.app.data.api

import com.squareup.moshi.Json

/** Result from friend check API (matches API: is_friend, request_outgoing, request_incoming) */
data class FriendCheckResult(
    @Json(name = "is_friend") val isFriend: Boolean = false,
    @Json(name = "request_outgoing") val requestOutgoing: Boolean = false,
    @Json(name = "request_incoming") val requestIncoming: Boolean = false
)
