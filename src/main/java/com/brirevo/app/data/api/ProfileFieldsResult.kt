/*
 * Carries a user's profile field categories, with flags for whether the profile is the caller's
 * own and editable.
 */
package com.brirevo.app.data.api

import com.squareup.moshi.Json

data class ProfileFieldsResult(
    @Json(name = "user_id") val userId: Int = 0,
    @Json(name = "is_self") val isSelf: Boolean = false,
    val edit: Boolean = false,
    val cats: List<ProfileFieldCatDto> = emptyList(),
)
