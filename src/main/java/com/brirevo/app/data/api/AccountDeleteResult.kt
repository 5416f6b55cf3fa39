/*
 * Holds the account deletion result; deleted is true unless set otherwise.
 */
package com.brirevo.app.data.api

data class AccountDeleteResult(
    val deleted: Boolean = true,
)
