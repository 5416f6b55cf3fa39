/*
 * Two settings-list rows written as plain functions that take the Composer and change flags, so
 * callers passing those explicitly can draw them. Each row runs its body inside runComposable.
 */
package common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui3.runComposable

/** Settings rows in compiled form (restarted from app/settings/ComposableCallback.java). */
object SettingsRows {
    /** A row with [title] at the start and [count] at the end, as the settings list shows a counter. */
    @JvmStatic
    fun countRow(title: String, modifier: Modifier?, count: Int, composer: Composer, changed: Int, changed1: Int) =
        runComposable(composer, changed) {
            // A null modifier becomes the empty Modifier, and fillMaxWidth is appended, so
            // SpaceBetween can push the count to the far end of the full width.
            Row(
                modifier = (modifier ?: Modifier).fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(title, style = MaterialTheme.typography.titleMedium)
                // The count shows as its decimal digits in the muted onSurfaceVariant colour.
                Text(count.toString(), color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }

    /** [title] with [subtitle] under it in the muted small style, as the settings switches label themselves. */
    @JvmStatic
    fun subtitleRow(title: String, subtitle: String, modifier: Modifier?, composer: Composer, changed: Int, changed1: Int) =
        runComposable(composer, changed) {
            // Unlike countRow, no width is forced here, so the caller's modifier decides it.
            Column(modifier = modifier ?: Modifier) {
                Text(title, style = MaterialTheme.typography.titleMedium)
                Text(
                    subtitle,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
}
