/*
 * Moshi-mapped member list page: current and pending members, nullable paging fields, and the
 * is_officer flag.
 */
package com.brirevo.app.data.api

import com.squareup.moshi.Json

data class GroupMembersResult(
    val items: List<GroupMemberDto> = emptyList(),
    val pending: List<GroupMemberDto> = emptyList(),
    val total: Int? = null,
    val start: Int? = null,
    val limit: Int? = null,
    @Json(name = "is_officer") val isOfficer: Boolean = false
)
