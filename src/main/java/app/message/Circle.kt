/*
 * Holds a parsed circle message: numeric id, decoded url, two optional decoded fields.
 */
package app.message

import format.DateFormatter

data class Circle(
    val id: Int,
    val url: String,
    val authorAvatarUrl: String?,
    val authorName: String?
) : DateFormatter()
