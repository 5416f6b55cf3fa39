/*
 * Wraps material3's AlertDialog with a fixed layout: the title, a column with the optional text
 * above the custom content, and one or two text buttons. Tapping outside or pressing back calls
 * onDismiss, the same as the dismissing button.
 */
package app.ui.components
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * The app's dialog: [title], an optional [text] above the [content], and a confirm button when
 * [confirmText] is given; the other button (or the only one) dismisses.
 */
@Composable
fun AppDialog(
    title: String,
    onDismiss: () -> Unit,
    text: String? = null,
    confirmText: String? = null,
    onConfirm: () -> Unit = {},
    content: @Composable () -> Unit = {},
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = {
            androidx.compose.foundation.layout.Column {
                if (text != null) Text(text)
                content()
            }
        },
        confirmButton = {
            if (confirmText != null) {
                TextButton(onClick = onConfirm) { Text(confirmText) }
            } else {
                TextButton(onClick = onDismiss) { Text("Закрыть") }
            }
        },
        dismissButton = if (confirmText != null) {
            { TextButton(onClick = onDismiss) { Text("Отмена") } }
        } else null,
    )
}
