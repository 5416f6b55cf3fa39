/*
 * One named notification setting; enabled is an integer flag, zero by default.
 */
package com.brirevo.app.data.api

data class AccountNotifyItemDto(
    val name: String = "",
    val label: String? = null,
    val enabled: Int = 0,
)
