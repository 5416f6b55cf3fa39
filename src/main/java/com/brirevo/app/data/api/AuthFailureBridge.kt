/*
 * Holds settable callbacks that notifyIfNeeded fires when unwrap or unwrapOrNull sees a failed
 * response whose error code asks for auth, verification or captcha.
 */
package com.brirevo.app.data.api

object AuthFailureBridge {
    @Volatile
    var onAuthRequired: (() -> Unit)? = null

    @Volatile
    var onVerificationRequired: (() -> Unit)? = null

    @Volatile
    var onCaptchaRequired: (() -> Unit)? = null

    /**
     * Other codes, and codes whose callback is still null, do nothing.
     */
    fun notifyIfNeeded(code: String) {
        when (code) {
            "auth_required" -> onAuthRequired?.invoke()
            "verification_required" -> onVerificationRequired?.invoke()
            "captcha_required" -> onCaptchaRequired?.invoke()
        }
    }
}
