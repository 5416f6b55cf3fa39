/*
 * Builds a full-width Material3 Button whose content switches between a text label and a small
 * progress spinner, with the loading flag folded into the enabled state.
 */
package app.ui.components
import modifier.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.Dimens

/**
 * The app's main action button: full width, [text] as its label, or a small spinner while
 * [loading] (then it can't be pressed again).
 */
@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    // Loading disables the button even when enabled is true, so repeated taps can't call onClick
    // again while an action runs.
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled && !loading,
    ) {
        if (loading) {
            // The spinner takes the button's current content color, so it matches the label in
            // both enabled and disabled states. Its stroke is thinned to 2 dp to fit within
            // Dimens.progressSize.
            CircularProgressIndicator(
                modifier = Modifier.size(Dimens.progressSize),
                color = LocalContentColor.current,
                strokeWidth = 2.dp,
            )
        } else {
            Text(text)
        }
    }
}
