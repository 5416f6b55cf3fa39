/*
 * Leave response; recipients is nullable, so its absence stays distinct from zero.
 */
package com.brirevo.app.data.api

data class ImLeaveResult(
    val left: Boolean = false,
    val recipients: Int? = null,
)
