/*
 * One search hit mapping pm_-prefixed keys; pm_pmconvo_id becomes convoId, and a missing date or
 * body stays null.
 */
package com.brirevo.app.data.api

import com.squareup.moshi.Json

data class ImSearchItemDto(
    @Json(name = "pm_id") val pmId: Int = 0,
    @Json(name = "pm_pmconvo_id") val convoId: Int = 0,
    @Json(name = "pm_date") val date: Long? = null,
    @Json(name = "pm_body") val body: String? = null,
    @Json(name = "pm_authoruser_id") val authorUserId: Int = 0,
)
