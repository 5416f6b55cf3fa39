/*
 * Carries a single nullable status string, which is null by default.
 */
package com.brirevo.app.data.api

data class BlockStatusResult(
    val status: String? = null,
)
