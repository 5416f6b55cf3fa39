/*
 * Generic response envelope around a payload of type T; ok has no default.
 */
package com.brirevo.app.data.api

import com.squareup.moshi.Json

data class Resp<T>(
    val ok: Boolean,
    val result: T? = null,
    val error: String? = null,
    @Json(name = "retry_after") val retryAfter: Int? = null,
)
