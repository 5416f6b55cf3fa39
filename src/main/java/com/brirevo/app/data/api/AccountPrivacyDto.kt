/*
 * Carries account privacy settings as integer values, integer can_ flags, the current and new
 * email, and lists of options for privacy and comment levels. Fields marked with Json are read
 * from snake-case keys; the others use their own names.
 */
package com.brirevo.app.data.api

import com.squareup.moshi.Json

data class AccountPrivacyDto(
    val privacy: Int = 63,
    val comments: Int = 63,
    val search: Int = 1,
    val invisible: Int = 0,
    val saveviews: Int = 0,
    @Json(name = "show_nsfw") val showNsfw: Int = 0,
    @Json(name = "block_nsfw") val blockNsfw: Int = 0,
    val email: String? = null,
    val newemail: String? = null,
    @Json(name = "can_search") val canSearch: Int = 1,
    @Json(name = "can_invisible") val canInvisible: Int = 0,
    @Json(name = "can_saveviews") val canSaveviews: Int = 0,
    @Json(name = "can_delete") val canDelete: Int = 0,
    @Json(name = "privacy_options") val privacyOptions: List<PrivacyOptionDto> = emptyList(),
    @Json(name = "comments_options") val commentsOptions: List<PrivacyOptionDto> = emptyList(),
    @Json(name = "comment_captcha_required") val commentCaptchaRequired: Int = 0,
)
