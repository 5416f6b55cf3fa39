/*
 * A settings row composable plus a static adapter in the compiled calling shape. The adapter turns
 * a null modifier into Modifier, reads bit 5 of defaults for enabled, and draws the row through
 * runComposable.
 */
package app.controls
import modifier.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.Dimens
import app.ui3.runComposable

/** A settings row: [title], an optional [subtitle] under it, and a switch at the end. */
@Composable
fun switchRow(
    title: String,
    subtitle: String? = null,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    Row(
        modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weighted text column takes all the width the switch leaves, and its end padding
        // keeps long titles off the switch.
        Column(Modifier.weight(1f).padding(end = Dimens.small)) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            // A null, empty or blank subtitle draws nothing, so the row is only as tall as its
            // title.
            if (!subtitle.isNullOrBlank()) {
                Text(
                    subtitle,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
        // The switch keeps no state of its own: it shows only the checked value it is given, so a
        // toggle appears only once the caller passes the new value back.
        Switch(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled)
    }
}

object SwitchRows {
    /** `switchRow(title, subtitle, checked, onCheckedChange, modifier, enabled, composer, changed, defaults)` */
    @JvmStatic
    fun switchRow(
        title: String,
        subtitle: String?,
        checked: Boolean,
        onCheckedChange: (Boolean) -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = runComposable(composer, changed) {
        // Bit 5 (value 32) is enabled, the sixth of (title, subtitle, checked, onCheckedChange,
        // modifier, enabled). For example, defaults = 32 forces true. The subtitle passes through
        // as given, and a null subtitle behaves like the default.
        app.controls.switchRow(
            title,
            subtitle,
            checked,
            onCheckedChange,
            modifier ?: Modifier,
            if (defaults and (1 shl 5) != 0) true else enabled,
        )
    }
}
