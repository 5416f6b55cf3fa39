/*
 * Stacks a screen title over an optional, muted subtitle in a full-width column, using the theme's
 * headlineSmall and bodyMedium styles.
 */
package app.ui.components
import modifier.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.Dimens

/** A screen's heading: [title] and an optional [subtitle] under it. */
@Composable
fun ScreenHeader(title: String, subtitle: String? = null, modifier: Modifier = Modifier) {
    Column(modifier.fillMaxWidth()) {
        Text(title, style = MaterialTheme.typography.headlineSmall)
        // A null, empty or blank subtitle is skipped entirely, so no gap is left under the title.
        if (!subtitle.isNullOrBlank()) {
            // Top padding of Dimens.spacingSmall separates the two lines, and onSurfaceVariant
            // makes the subtitle less prominent than the title.
            Text(
                subtitle,
                modifier = Modifier.padding(top = Dimens.spacingSmall),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
