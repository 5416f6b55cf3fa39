/*
 * Result of sending a report; submitted is true unless the response sets it otherwise.
 */
package com.brirevo.app.data.api

data class ReportSendResult(
    val submitted: Boolean = true,
)
