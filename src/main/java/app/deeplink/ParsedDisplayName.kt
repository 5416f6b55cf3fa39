/*
 * Pairs display text with an optional badge url, null meaning none.
 */
package app.deeplink

internal data class ParsedDisplayName(
    val text: String,
    val badgeUrl: String?
)
