package app.deeplink

/**
 * Images, links and mentions are kept apart from the plain text.
 */
data class RichTextPart(
    val text: String,
    val imageUrls: List<String>,
    val links: List<Link>,
    val mentions: List<Mention>
)

/** A link found in the plain text: its range there and the url it opens. */
typealias Link = Pair<IntRange, String>

/** A mention found in the plain text: its range there and the user name. */
typealias Mention = Pair<IntRange, String>
