/*
 * Full-width buttons for settings lists. One is a text button whose label takes the free space,
 * with optional trailing content. The other is an outlined button for a plain labelled action.
 * Neither takes a modifier, and both always fill the parent's width.
 */
package app.widgets
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A settings entry that opens something: a full-width text button, [trailing] at its end. */
@Composable
fun textButton(text: String, onClick: () -> Unit, trailing: (@Composable () -> Unit)? = null) {
    TextButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) pushes trailing to the end of the row and lets a long label wrap before
            // it.
            Text(text, modifier = Modifier.weight(1f))
            trailing?.invoke()
        }
    }
}

/** A settings action that leaves the app's screens (the system settings): an outlined button. */
@Composable
fun settingsButton(text: String, onClick: () -> Unit) {
    OutlinedButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Text(text)
    }
}
