/*
 * Result of a like action: new liked state and total count, defaulting to false and zero.
 */
package com.brirevo.app.data.api

data class LikeResult(
    val liked: Boolean = false,
    val total: Int = 0,
)
