/*
 * Groups profile fields under a category id and title, with fields defaulting to empty.
 */
package com.brirevo.app.data.api

import com.squareup.moshi.Json

data class ProfileFieldCatDto(
    @Json(name = "cat_id")   val catId: Int = 0,
    val title: String?       = null,
    val fields: List<ProfileFieldDto> = emptyList()
)
