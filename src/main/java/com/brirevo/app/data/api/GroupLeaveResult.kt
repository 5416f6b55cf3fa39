/*
 * Group leave outcome as two flags (left, already), both false unless set.
 */
package com.brirevo.app.data.api

data class GroupLeaveResult(
    val left: Boolean = false,
    val already: Boolean = false
)
