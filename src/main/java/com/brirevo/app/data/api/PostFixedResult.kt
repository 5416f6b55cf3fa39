/*
 * Result pairing a blog entry id with its fixed flag, which defaults to false.
 */
package com.brirevo.app.data.api

import com.squareup.moshi.Json

data class PostFixedResult(
    @Json(name = "blogentry_id") val blogentryId: Int = 0,
    val fixed: Boolean = false,
)
