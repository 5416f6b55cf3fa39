package com.brirevo.app.data.api

/**
 * Unread messages across all conversations; a missing total reads as zero.
 */
data class UnreadResult(
    val total: Int = 0,
)
