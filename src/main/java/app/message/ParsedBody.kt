/*
 * Pairs a parsed message kind with its preview text from parseBody.
 */
package app.message

import format.DateFormatter

data class ParsedBody(
    val kind: DateFormatter,
    val preview: String
)
