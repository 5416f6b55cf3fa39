/*
 * Describes one blog entry as Moshi parses it from JSON, pairing each snake_case key with a
 * property through @Json. Every property defaults to null, so any key missing from the payload
 * simply stays null.
 */
package com.brirevo.app.data.api

import com.squareup.moshi.Json

/**
 * Most fields are Any? and keep whatever JSON type arrives, so callers must check the runtime type
 * before converting. For example, an id sent as 42 becomes the Double 42.0, while "42" stays a
 * String.
 */
data class BlogEntryRawDto(
    @Json(name = "blogentry_id") val blogentryId: Any? = null,
    @Json(name = "blogentry_user_id") val blogentryUserId: Any? = null,
    @Json(name = "blogentry_title") val blogentryTitle: String? = null,
    @Json(name = "blogentry_body") val blogentryBody: String? = null,
    @Json(name = "blogentry_date") val blogentryDate: Any? = null,
    @Json(name = "blogentry_totalcomments") val blogentryTotalcomments: Any? = null,
    @Json(name = "blogentry_post_type") val blogentryPostType: Any? = null,
    @Json(name = "blogentry_privacy") val blogentryPrivacy: Any? = null,
    @Json(name = "blogentry_comments") val blogentryComments: Any? = null,
    @Json(name = "blogentry_search") val blogentrySearch: Any? = null,
    @Json(name = "blogentry_blogentrycat_id") val blogentryBlogentrycatId: Any? = null,
    @Json(name = "blogentry_fixed") val blogentryFixed: Any? = null,
    @Json(name = "blogentry_main") val blogentryMain: Any? = null,
    @Json(name = "blogentry_main_show") val blogentryMainShow: Any? = null,
    @Json(name = "user_id") val userId: Any? = null,
    @Json(name = "user_username") val userUsername: String? = null,
    @Json(name = "user_photo") val userPhoto: String? = null
)
