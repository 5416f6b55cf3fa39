/*
 * Unread message and notification counters mapped from snake_case JSON keys, each defaulting to
 * zero.
 */
package com.brirevo.app.data.api

import com.squareup.moshi.Json

data class NotifyCountersDto(
    @Json(name = "pm_unread")      val pmUnread: Int = 0,
    @Json(name = "notify_total")   val notifyTotal: Int = 0,
    @Json(name = "notify_unread")  val notifyUnread: Int = 0,
)
