/*
 * A shorter entry point to UiHelpers2.textInputField that takes only the value, the change
 * callback, the modifier, the label and singleLine; every other option keeps its default.
 */
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The app's text field under the shrinker's name: [UiHelpers2.textInputField]. */
object d2 {
    @Composable
    fun c(
        value: String,
        onValueChange: (String) -> Unit,
        modifier: Modifier = Modifier,
        label: String? = null,
        singleLine: Boolean = true,
    ) = UiHelpers2.textInputField(value, onValueChange, modifier, label = label, singleLine = singleLine)
}
