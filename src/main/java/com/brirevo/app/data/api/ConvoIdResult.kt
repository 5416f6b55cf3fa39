/*
 * Holds the convo_id from JSON and a created flag that is null when absent.
 */
package com.brirevo.app.data.api

import com.squareup.moshi.Json

data class ConvoIdResult(
    @Json(name = "convo_id") val convoId: Int = 0,
    val created: Boolean? = null
)
