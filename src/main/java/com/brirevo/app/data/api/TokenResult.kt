package com.brirevo.app.data.api

/**
 * Result of auth_token_issue: the API token, and the signed-in user when the server sends it.
 */
data class TokenResult(
    val token: String,
    val user: UserDto? = null,
)
