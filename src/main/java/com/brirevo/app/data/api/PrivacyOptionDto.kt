/*
 * An integer value paired with an optional label, where the value defaults to 0.
 */
package com.brirevo.app.data.api

data class PrivacyOptionDto(
    val value: Int = 0,
    val label: String? = null,
)
