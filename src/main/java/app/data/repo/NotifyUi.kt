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
)
