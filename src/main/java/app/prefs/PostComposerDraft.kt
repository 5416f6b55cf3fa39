package app.prefs

/**
 * Empty strings mean no title or body has been entered.
 */
data class PostComposerDraft(
    val title: String = "",
    val body: String = "",
) {
    companion object {
        /** A stored draft: title and body joined by U+001E; without the separator it is all body. */
        fun decode(stored: String): PostComposerDraft {
            val separator = stored.indexOf('\u001e')
            return if (separator < 0) PostComposerDraft(body = stored)
            else PostComposerDraft(stored.substring(0, separator), stored.substring(separator + 1))
        }
    }
}
