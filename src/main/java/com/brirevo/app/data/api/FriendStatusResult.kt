package com.brirevo.app.data.api

/** Result of a friend status request */
data class FriendStatusResult(
    val status: String? = null
)
