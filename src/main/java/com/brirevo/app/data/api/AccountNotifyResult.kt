/*
 * Wraps the list of notification settings, empty when none are given.
 */
package com.brirevo.app.data.api

data class AccountNotifyResult(
    val items: List<AccountNotifyItemDto> = emptyList(),
)
