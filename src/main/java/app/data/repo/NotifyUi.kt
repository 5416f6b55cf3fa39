package app.data.repo

/**
 * UI model for one notification; only text is required.
 */
data class NotifyUi(
    val id: Int,
    val grouped: String?,
    val icon: String?,
    val url: String?,
    val text: String
) {
    /** The group within the type ([grouped]); with [id] it tells the rows apart. */
    val type: String? get() = grouped

    /** What the row's letter avatar shows when there is no icon: the text. */
    val name: String get() = text
}
