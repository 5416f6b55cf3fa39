/*
 * Renders a button's inner content: a small spinner while loading, and the label text otherwise.
 */
package app.complaint
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.Dimens

class LoadingButtonContent(
    private val kind: Int,
    private val loading: Boolean,
    private val enabled: Boolean,
    private val colors: ColorScheme,
    private val text: String
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        if (loading) {
            // kind 0 — содержимое TextButton, иначе — Button
            val indicatorColor = when (kind) {
                // kind 0, a TextButton, tints the spinner error when enabled and primary when not.
                // Any other kind uses onError or onPrimary, the colours drawn on a filled button.
                0 -> if (enabled) colors.error else colors.primary
                else -> if (enabled) colors.onError else colors.onPrimary
            }
            // The spinner is sized as Dimens.iconSize minus Dimens.spacingXs, with a 2 dp stroke.
            CircularProgressIndicator(
                modifier = Modifier.width(Dimens.iconSize - Dimens.spacingXs),
                color = indicatorColor,
                strokeWidth = 2.dp
            )
        } else {
            Text(text)
        }
    }

}
