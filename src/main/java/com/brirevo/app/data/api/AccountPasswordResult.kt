/*
 * Holds the password change result; changed defaults to true.
 */
package com.brirevo.app.data.api

data class AccountPasswordResult(
    val changed: Boolean = true,
)
