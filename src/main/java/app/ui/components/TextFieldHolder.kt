/*
 * Keeps one field's text in Compose state, starting empty, so readers recompose when it changes.
 */
package app.ui.components

import androidx.compose.runtime.mutableStateOf

/** The text of one input field, kept as observable state. */
class TextFieldHolder {
    val text = mutableStateOf("")
}
