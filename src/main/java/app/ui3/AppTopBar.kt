/*
 * Builds the Material 3 top app bar that screens share. The title slot stacks a title over an
 * optional subtitle, a back button appears only when a callback is given, and the action slot is
 * passed through unchanged.
 */
package app.ui3
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.brirevo.app.R

/**
 * A screen's top bar: [title] (and an optional [subtitle]), a back arrow when [onBack] is given,
 * and the screen's [actions] at the end.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppTopBar(
    title: String,
    onBack: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    actions: @Composable RowScope.() -> Unit = {},
) {
    TopAppBar(
        title = {
            Column {
                // One line with an ellipsis keeps a long title from making the bar taller.
                Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis)
                // isNullOrBlank skips null, empty and whitespace-only subtitles, so "  " draws no
                // second line.
                if (!subtitle.isNullOrBlank()) {
                    Text(
                        subtitle,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        },
        modifier = modifier,
        navigationIcon = {
            if (onBack != null) {
                // With onBack null the navigation slot stays empty and no back button is drawn;
                // the icon's description comes from the cd_back string resource for accessibility.
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.cd_back))
                }
            }
        },
        actions = actions,
    )
}
