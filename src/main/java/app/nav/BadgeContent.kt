package app.nav

import androidx.compose.material3.Badge
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Badge slot content: kind 0 shows the count as text, any other kind shows a badge holding that text.
 */
class BadgeContent(
    private val badgeCount: Int,
    private val kind: Int
) {
    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            // The count is shown as given, with no cap or check for zero.
            0 -> Text(badgeCount.toString())
            else -> Badge(containerColor = MaterialTheme.colorScheme.secondary) {
                // Reuses kind 0 so the badge and the bare text render the count the same way.
                BadgeContent(badgeCount, 0)(this)
            }
        }
    }
}
