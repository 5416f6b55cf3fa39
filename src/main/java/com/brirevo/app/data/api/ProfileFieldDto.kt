/*
 * Holds one profile field read from JSON, mapping snake_case keys through @Json; every property
 * has a default, and options lists its selectable choices.
 */
package com.brirevo.app.data.api

import com.squareup.moshi.Json

data class ProfileFieldDto(
    @Json(name = "field_id") val fieldId: Int = 0,
    val type: Int = 0,
    val title: String? = null,
    val desc: String? = null,
    val required: Boolean = false,
    val maxlength: Int = 0,
    val value: String? = null,
    @Json(name = "display_value") val displayValue: String? = null,
    val options: List<ProfileFieldOptionDto> = emptyList(),
)
