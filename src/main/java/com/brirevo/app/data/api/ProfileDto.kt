/*
 * Holds one user's profile as JSON data for Moshi. The @Json annotations map snake_case or
 * run-together keys such as user_id and signupdate onto camelCase properties, and unannotated
 * properties use their own names as keys.
 */
package com.brirevo.app.data.api

import com.squareup.moshi.Json

/**
 * Every property has a default, so the class can be built with no arguments. Only userId and
 * userpoints are non-null and default to 0. All the other fields default to null.
 */
data class ProfileDto(
    @Json(name = "user_id")        val userId: Int = 0,
    val username: String? = null,
    val displayname: String? = null,
    val photo: String? = null,
    @Json(name = "user_status")    val userStatus: String? = null,
    @Json(name = "status_date")    val statusDate: Long? = null,
    val email: String? = null,
    val verified: Boolean? = null,
    val fname: String? = null,
    val lname: String? = null,
    @Json(name = "signupdate")     val signupDate: Long? = null,
    @Json(name = "lastlogindate")  val lastLoginDate: Long? = null,
    @Json(name = "friends_total")  val friendsTotal: Int? = null,
    @Json(name = "is_self")        val isSelf: Boolean? = null,
    @Json(name = "is_friend")      val isFriend: Boolean? = null,
    @Json(name = "request_outgoing") val requestOutgoing: Boolean? = null,
    @Json(name = "request_incoming") val requestIncoming: Boolean? = null,
    @Json(name = "is_subscribed")  val isSubscribed: Boolean? = null,
    // Read from the JSON key "private"
    val `private`: Boolean? = null,
    @Json(name = "user_comments")  val comments: Int? = null,
    val userpoints: Int = 0
)
