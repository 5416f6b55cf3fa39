/*
 * Carries ok, userpoints and balance; ok defaults to true and the numbers default to zero.
 */
package com.brirevo.app.data.api

data class GiftSendResult(
    val ok: Boolean = true,
    val userpoints: Int = 0,
    val balance: Int = 0
)
