/*
 * Builds the coroutine block that brings the field's own TextFieldValue in line with the caller's
 * string.
 */
package composables

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The LaunchedEffect block of UiHelpers.OutlinedTextField, keyed on [value]: a new value from the
 * caller replaces the field's text, with the cursor at its end; a value equal to the text the field
 * already holds leaves the field (and its cursor) as it is. [kind] is the selector of the merged
 * lambda class it stands for.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun ValueSync(
    value: String,
    fieldState: MutableState<*>,
    continuation: Continuation<*>?,
    kind: Int,
): suspend CoroutineScope.() -> Unit = {
    val state = fieldState as MutableState<TextFieldValue>
    if (state.value.text != value) {
        // Without the equality check above, every edit the caller echoes back would jump the
        // cursor to the end. Setting "hello" puts the cursor at 5.
        state.value = TextFieldValue(value, TextRange(value.length))
    }
}
