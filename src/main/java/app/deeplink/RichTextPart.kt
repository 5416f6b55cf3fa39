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
