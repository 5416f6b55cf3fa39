package app.settings
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

// Row slot that only renders the given content.
val BUTTON_ROW_CONTENT: (@Composable () -> Unit) -> @Composable RowScope.() -> Unit =
    { content ->
        {
            // Adds no layout of its own; the caller's RowScope arranges the content.
            content()
        }
    }

// Row slot that renders the optional content followed by a trailing chevron.
val CHEVRON_BUTTON: ((@Composable () -> Unit)?) -> @Composable RowScope.() -> Unit =
    { content ->
        {
            // A null content still draws the chevron alone.
            content?.invoke()
            val accentColor = MaterialTheme.colorScheme.onSurfaceVariant
            // Decorative icon, so contentDescription is null and screen readers skip it.
            Icon(Icons.Outlined.ChevronRight, contentDescription = null, tint = accentColor)
        }
    }
