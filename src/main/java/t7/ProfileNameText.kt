/*
 * Shows the display name in up to two lines with an ellipsis, falling back to username when the
 * name is null, empty or only whitespace.
 */
package t7

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/** The profile's name: the display name, or the login when the user has none. */
@Composable
fun ProfileNameText(text: String?, username: String, style: TextStyle) {
    Text(
        text = text?.takeIf { it.isNotBlank() } ?: username,
        style = style,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
    )
}
