/*
 * Holds the id read from the blogentry_id key through Moshi @Json, zero by default.
 */
package com.brirevo.app.data.api

import com.squareup.moshi.Json

data class BlogEntryIdResult(
    @Json(name = "blogentry_id") val blogentryId: Int = 0,
)
