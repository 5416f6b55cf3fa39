/*
 * Tracks the state of a queued send item; new items start as PENDING.
 */
package com.brirevo.app.data.offline

enum class OfflineSendStatus {
    PENDING,
    FAILED,
}
