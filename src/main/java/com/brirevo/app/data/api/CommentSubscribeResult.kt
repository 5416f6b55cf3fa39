/*
 * Holds a subscription flag that reads false when the key is absent.
 */
package com.brirevo.app.data.api

data class CommentSubscribeResult(
    val subscribed: Boolean = false
)
