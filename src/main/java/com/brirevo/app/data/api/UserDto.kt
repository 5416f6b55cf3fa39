/*
 * Full user profile parsed by Moshi, with snake_case keys mapped through @Json. The nullable flags
 * keep null when the JSON omits them. The derived properties turn those flags into plain Booleans.
 */
package com.brirevo.app.data.api

import com.squareup.moshi.Json

data class UserDto(
    @Json(name = "user_id") val userId: Int = 0,
    val username: String? = null,
    val displayname: String? = null,
    val photo: String? = null,
    val email: String? = null,
    val verified: Boolean? = null,
    val captcha: Boolean? = null,
    @Json(name = "comment_captcha_required") val commentCaptchaRequired: Boolean? = null,
    @Json(name = "need_verify") val needVerify: Boolean? = null,
    @Json(name = "email_verified") val emailVerified: Boolean? = null,
    @Json(name = "mobile_verified") val mobileVerified: Boolean? = null,
    val userpoints: Int = 0,
    val private: Boolean? = null,
) {
    /**
     * Only an explicit true counts, so a null or false captcha flag both give false.
     */
    val needsCaptcha: Boolean get() = captcha == true
    val needsCommentCaptcha: Boolean get() = commentCaptchaRequired == true
    // Verification is still pending while it is requested and the mobile number is not yet verified.
    val needsMobileVerify: Boolean get() = needVerify == true && mobileVerified != true
}
