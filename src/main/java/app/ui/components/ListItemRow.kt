/*
 * Wraps a Material3 ListItem so that every list row gets the same text truncation and tap
 * handling, while the caller supplies only the texts and an optional leading slot.
 */
package app.ui.components
import androidx.compose.foundation.*

import androidx.compose.foundation.clickable
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

/** One row of a list: a title, an optional subtitle and leading content; a tap calls [onClick]. */
@Composable
fun ListItemRow(
    title: String,
    onClick: () -> Unit,
    subtitle: String? = null,
    leadingContent: @Composable (() -> Unit)? = null,
) {
    // The whole row is the tap target. The title is cut to one line and the subtitle to two. A
    // null, empty or blank subtitle passes null, so the row has no supporting line at all.
    ListItem(
        headlineContent = { Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis) },
        supportingContent = if (!subtitle.isNullOrBlank()) {
            { Text(subtitle, maxLines = 2, overflow = TextOverflow.Ellipsis) }
        } else null,
        leadingContent = leadingContent,
        modifier = Modifier.clickable(onClick = onClick),
    )
}
