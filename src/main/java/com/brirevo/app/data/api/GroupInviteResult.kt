/*
 * Group invite result: a list of invited integer ids plus a count, defaulting to empty and zero.
 */
package com.brirevo.app.data.api

data class GroupInviteResult(
    val invited: List<Int> = emptyList(),
    val count: Int = 0
)
