/*
 * Describes a group as Moshi reads it, with membership flags, permission settings and an embedded
 * page of topics that has its own total, start and limit. Non-null fields default to zero, false,
 * -1 or an empty list, and nullable fields default to null.
 */
package com.brirevo.app.data.api

import com.squareup.moshi.Json

data class GroupDto(
    @Json(name = "group_id") val groupId: Int = 0,
    val title: String? = null,
    val description: String? = null,
    val photo: String? = null,
    @Json(name = "member_count") val memberCount: Int = 0,
    @Json(name = "topic_count") val topicCount: Int? = null,
    @Json(name = "is_member") val isMember: Boolean = false,
    val pending: Boolean = false,
    val invited: Boolean = false,
    @Json(name = "is_owner") val isOwner: Boolean = false,
    val approval: Boolean = false,
    @Json(name = "user_rank") val userRank: Int = -1,
    @Json(name = "can_view") val canView: Boolean? = null,
    @Json(name = "can_discuss") val canDiscuss: Boolean? = null,
    @Json(name = "can_join") val canJoin: Boolean? = null,
    val privacy: Int? = null,
    val discussion: Int? = null,
    val comments: Int? = null,
    val search: Boolean? = null,
    val invite: Boolean? = null,
    val upload: Int? = null,
    val topics: List<GroupTopicDto> = emptyList(),
    @Json(name = "topics_total") val topicsTotal: Int? = null,
    @Json(name = "topics_start") val topicsStart: Int? = null,
    @Json(name = "topics_limit") val topicsLimit: Int? = null
)
