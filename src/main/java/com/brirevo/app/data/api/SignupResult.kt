package com.brirevo.app.data.api

import com.squareup.moshi.Json

/**
 * Result of auth_signup. Unless logged_in is true and verify_required false, the account still
 * waits for verification; token and user come only with a completed login.
 */
data class SignupResult(
    @Json(name = "verify_required") val verifyRequired: Boolean = false,
    @Json(name = "logged_in") val loggedIn: Boolean = false,
    val token: String? = null,
    val user: UserDto? = null,
)
