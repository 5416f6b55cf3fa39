/*
 * Moshi-mapped notification summary of optional counts and a row list that defaults to empty.
 */
package com.brirevo.app.data.api

import com.squareup.moshi.Json

data class NotifySummaryDto(
    val total: Int? = null,
    @Json(name = "total_grouped") val totalGrouped: Int? = null,
    @Json(name = "total_unread") val totalUnread: Any? = null,
    val notifys: List<NotifyRowDto> = emptyList(),
)
