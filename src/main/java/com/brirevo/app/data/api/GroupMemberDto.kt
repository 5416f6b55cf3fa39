package com.brirevo.app.data.api

import com.squareup.moshi.Json

/**
 * One row of a group's member list.
 */
data class GroupMemberDto(
    @Json(name = "groupmember_id") val groupmemberId: Int = 0,
    @Json(name = "user_id")        val userId: Int = 0,
    val username: String? = null,
    val displayname: String? = null,
    val photo: String? = null,
    val rank: Int = 0,
    val status: Int = 0,
    val approved: Int = 1
)
