/*
 * One choice for a profile field, pairing a stored value with a label.
 */
package com.brirevo.app.data.api

data class ProfileFieldOptionDto(
    val value: String? = null,
    val label: String? = null,
)
