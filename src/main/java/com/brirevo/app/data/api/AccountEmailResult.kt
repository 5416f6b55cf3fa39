/*
 * Email change result; Moshi reads verify_required into verifyRequired, other fields keep their
 * names.
 */
package com.brirevo.app.data.api

import com.squareup.moshi.Json

data class AccountEmailResult(
    val changed: Boolean = false,
    @Json(name = "verify_required") val verifyRequired: Boolean = false,
    val email: String? = null,
    val newemail: String? = null,
)
