/*
 * Result of a like check: liked flag and total count, false and zero by default.
 */
package com.brirevo.app.data.api

data class LikeCheckResult(
    val liked: Boolean = false,
    val total: Int = 0,
)
