package app.prefs

/**
 * Empty strings mean no title or body has been entered.
 */
data class PostComposerDraft(
    val title: String = "",
    val body: String = "",
)
