/*
 * Moshi-mapped group topic summary, held in GroupTopicsResult.items.
 */
package com.brirevo.app.data.api

import com.squareup.moshi.Json

/**
 * Unlike GroupPostDto, the creator comes from creator_user_id and creator_username keys, and the
 * post count comes from grouptopic_totalposts.
 */
data class GroupTopicDto(
    @Json(name = "grouptopic_id") val grouptopicId: Int = 0,
    @Json(name = "grouptopic_group_id") val groupId: Int = 0,
    @Json(name = "grouptopic_subject") val subject: String? = null,
    @Json(name = "grouptopic_date") val date: Long? = null,
    @Json(name = "grouptopic_totalposts") val totalPosts: Int? = null,
    @Json(name = "grouptopic_sticky") val sticky: Boolean? = null,
    @Json(name = "creator_user_id") val creatorUserId: Int? = null,
    @Json(name = "creator_username") val creatorUsername: String? = null
)
