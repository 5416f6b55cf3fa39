/*
 * Group join outcome as three flags (joined, pending, already), each false unless set.
 */
package com.brirevo.app.data.api

data class GroupJoinResult(
    val joined: Boolean = false,
    val pending: Boolean = false,
    val already: Boolean = false
)
