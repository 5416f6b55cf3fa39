/*
 * Draws the app's filled or outlined action button, whose shared label swaps to a spinner while
 * loading. It also gives settings screens a thin wrapper around the app's primary button.
 */
package app.ui3
import modifier.*
import app.ui.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.Dimens

/**
 * The app's secondary action button: filled, or [outlined] for the milder choice of a pair
 * ("Принять" / "Нет"); [danger] colours it as the error colour; a small spinner replaces the
 * label while [loading].
 */
@Composable
fun textButton(
    text: String,
    onClick: () -> Unit,
    enabled: Boolean = true,
    loading: Boolean = false,
    outlined: Boolean = false,
    danger: Boolean = false,
    fillMaxWidth: Boolean = true,
    modifier: Modifier = Modifier,
) {
    val sized = if (fillMaxWidth) modifier.fillMaxWidth() else modifier
    // The label is built once and passed to whichever button is drawn, so loading behaves the same
    // in both styles.
    val label: @Composable () -> Unit = {
        if (loading) {
            // Because it takes LocalContentColor, the spinner matches the button's content colour,
            // so a danger outlined button shows an error-coloured spinner.
            CircularProgressIndicator(
                modifier = Modifier.size(Dimens.progressSize),
                color = LocalContentColor.current,
                strokeWidth = 2.dp,
            )
        } else {
            Text(text)
        }
    }
    // Both branches pass enabled && !loading, which disables the button while loading so a second
    // tap cannot repeat onClick mid-request.
    if (outlined) {
        OutlinedButton(
            onClick = onClick,
            modifier = sized,
            enabled = enabled && !loading,
            colors = if (danger) {
                // Outlined danger only recolours the text and spinner; the border keeps its
                // default colour.
                ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.error)
            } else {
                ButtonDefaults.outlinedButtonColors()
            },
        ) { label() }
    } else {
        Button(
            onClick = onClick,
            modifier = sized,
            enabled = enabled && !loading,
            colors = if (danger) {
                // Filled danger recolours the container; the content colour stays the default.
                ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error)
            } else {
                ButtonDefaults.buttonColors()
            },
        ) { label() }
    }
}

/** The settings screen's main button: the app's [app.ui.components.PrimaryButton]. */
@Composable
fun primaryButton(text: String, onClick: () -> Unit) = app.ui.components.PrimaryButton(text, onClick)
