/*
 * Full-area placeholders for loading, error and empty content, plus a heading for sections of
 * forms and settings lists. Each composable applies the caller's optional modifier to its outer
 * layout first and then adds its own size or padding. All spacing comes from Dimens.
 */
package app.ui3
import modifier.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.Dimens

/** Whole-area loading state: a spinner in the middle. */
@Composable
fun LoadingState(modifier: Modifier = Modifier) {
    // fillMaxSize follows the caller's modifier, so the spinner is centred in all the space the
    // parent allows.
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The indicator's size is twice Dimens.progressIndicatorSize, because the two values are
        // added.
        CircularProgressIndicator(Modifier.size(Dimens.progressIndicatorSize + Dimens.progressIndicatorSize))
    }
}

/** Whole-area error state: the message and a button that calls [onRetry]. */
@Composable
fun ErrorState(message: String, onRetry: () -> Unit, modifier: Modifier = Modifier) {
    // Arrangement.Center and horizontal centring keep the message and the button together in the
    // middle of the area.
    Column(
        modifier.fillMaxSize().padding(Dimens.screenPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            message,
            color = MaterialTheme.colorScheme.error,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge,
        )
        // The button only invokes onRetry. Reloading, and replacing this view with content, are
        // left to the caller.
        TextButton(onClick = onRetry, modifier = Modifier.padding(top = Dimens.spacingSmall)) {
            Text("Повторить")
        }
    }
}

/**
 * A centred title with an optional subtitle (and icon above them): what an empty list shows.
 */
@Composable
fun titledHeader(
    title: String,
    subtitle: String? = null,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
) {
    // spacedBy puts Dimens.spacingSmall only between children that are present, so a missing icon
    // or subtitle leaves no extra gap.
    Column(
        modifier.fillMaxWidth().padding(Dimens.screenPadding),
        verticalArrangement = Arrangement.spacedBy(Dimens.spacingSmall),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon has no content description, so accessibility services announce only the texts.
        if (icon != null) {
            Icon(
                icon,
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        Text(title, textAlign = TextAlign.Center, style = MaterialTheme.typography.titleMedium)
        // A subtitle that is null, empty or only whitespace draws nothing, so the title stands
        // alone.
        if (!subtitle.isNullOrBlank()) {
            Text(
                subtitle,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/** A section's title in a form or settings list, with optional trailing content. */
@Composable
fun sectionTitle(
    title: String,
    modifier: Modifier = Modifier,
    trailing: (@Composable () -> Unit)? = null,
) {
    androidx.compose.foundation.layout.Row(
        modifier.fillMaxWidth().padding(top = Dimens.spacingSmall),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weighted children are measured after trailing, so the title gets the width that is left.
        // This pushes trailing to the right edge, and a long title wraps instead of squeezing it.
        Text(
            title,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.titleSmall,
        )
        // With no trailing content, the title alone fills the row.
        trailing?.invoke()
    }
}
