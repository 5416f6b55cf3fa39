/*
 * Holds the trimmed body, markup kept, when no voice or circle marker applies.
 */
package app.message

import format.DateFormatter

data class Text(val htmlOrPlain: String) : DateFormatter()
