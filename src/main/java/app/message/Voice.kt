/*
 * Holds a parsed voice message: id, decoded url, duration in seconds, optional decoded fields.
 */
package app.message

import format.DateFormatter

data class Voice(
    val id: Int,
    val url: String,
    val durationSec: Int,
    val authorAvatarUrl: String?,
    val authorName: String?
) : DateFormatter()
