/*
 * Result of sending invites; invites_left maps to invitesLeft, null if absent.
 */
package com.brirevo.app.data.api

import com.squareup.moshi.Json

data class InviteSendResult(
    val sent: Int = 0,
    @Json(name = "invites_left") val invitesLeft: Int? = null,
)
