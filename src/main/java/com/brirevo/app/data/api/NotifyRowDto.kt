/*
 * One notification row from JSON; loosely typed fields use Any? so a value of any JSON type still
 * parses, and notify_text holds a list of such values.
 */
package com.brirevo.app.data.api

import com.squareup.moshi.Json

data class NotifyRowDto(
    @Json(name = "notifytype_id")   val notifytypeId: Any? = null,
    @Json(name = "notify_grouped")  val notifyGrouped: Any? = null,
    @Json(name = "notify_icon")     val notifyIcon: String? = null,
    @Json(name = "notify_url")      val notifyUrl: String? = null,
    @Json(name = "notify_desc")     val notifyDesc: Any? = null,
    @Json(name = "notify_text")     val notifyText: List<Any?>? = null,
    @Json(name = "notify_total")    val notifyTotal: Any? = null,
    val text: String? = null,
    @Json(name = "notify_text_output") val notifyTextOutput: String? = null,
)
