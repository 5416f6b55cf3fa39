package app.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The comment composer's text field: [placeholder] inside the empty field, [hint] as its label once
 * text is entered; grows from [minLines] to [maxLines].
 */
@Composable
fun ComposerTextField(
    value: ComposerInput,
    placeholder: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    hint: String,
    minLines: Int,
    maxLines: Int,
    interactionSource: NavigationController,
    colors: TextFieldColors,
) {
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        placeholder = { Text(placeholder) },
        label = if (hint.isNotEmpty() && value.isNotEmpty()) ({ Text(hint) }) else null,
        minLines = minLines,
        maxLines = maxLines,
        interactionSource = interactionSource,
        colors = colors,
    )
}
