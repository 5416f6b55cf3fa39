package com.brirevo.app.data.api

/** App-level API error; [code] is the error code, used as the message when none is given. */
class ApiException(
    val code: String,
    message: String = code,
    val retryAfter: Int? = null,
) : Exception(message)
