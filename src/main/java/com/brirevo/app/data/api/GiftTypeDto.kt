/*
 * Carries a gift type's id, lang number and optional title.
 */
package com.brirevo.app.data.api

data class GiftTypeDto(
    val id: Int = 0,
    val lang: Int = 0,
    val title: String? = null
)
