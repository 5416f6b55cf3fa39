/*
 * Wraps UiHelpers.OutlinedTextField for the comment composer. It looks up the app container
 * through the application context and passes it on with the text, the callback and the line
 * limits. The remaining parameters get null and zero flags.
 */
package app.ui

import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.ui.animation.UiHelpers
import com.brirevo.app.BeonApp

/**
 * The comment composer's text field: the field with @-mention suggestions
 * (UiHelpers.OutlinedTextField, searching through the app's container); [placeholder] inside the
 * empty field, [hint] as its label once text is entered; grows from [minLines] to [maxLines].
 */
@Composable
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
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
    // If the application object is not the app's own application class, the safe cast yields null
    // and the field gets a null container.
    val container = (LocalContext.current.applicationContext as? BeonApp)?.getContainer()
    // The String callback is passed as a function of Any?, so the helper must only call it with
    // strings. The label is passed only when hint and value are both non-empty, and is otherwise
    // null.
    UiHelpers.OutlinedTextField(
        container, value, onValueChange as Function1<Any?, Any?>, modifier,
        if (hint.isNotEmpty() && value.isNotEmpty()) hint else null, placeholder, minLines, maxLines, null, colors,
        currentComposer, 0, 0,
    )
}
