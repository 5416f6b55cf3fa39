/*
 * Moshi maps this circle upload response; missing fields default to 0 or null.
 */
package com.brirevo.app.data.api

import com.squareup.moshi.Json

data class UploadCircleResult(
    @Json(name = "circle_id") val circleId: Int = 0,
    val url: String? = null,
    val error: String? = null,
)
