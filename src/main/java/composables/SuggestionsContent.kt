/*
 * Implements Function2<Composer, Int, Unit> so the text field can invoke it as composable content.
 * The rows read the suggestion state, and a tap runs pick. pick rewrites the field state, reports
 * the new text, then clears both the mention span and the list.
 */
package composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.complaint.MentionSpan
import app.ui3.runComposable
import com.brirevo.app.data.api.UserCardDto

/**
 * The suggestion list under UiHelpers.OutlinedTextField: one row per user of [suggestions] (display
 * name, then "@username"). A tap puts "@username " in place of the mention being typed ([selected],
 * a MentionSpan of the field's text), moves the cursor after it, passes the new text to
 * [onValueChange] and closes the list. [kind] is the selector of the merged lambda class it stands
 * for.
 */
@Suppress("UNCHECKED_CAST")
class SuggestionsContent(
    private val suggestions: State<*>,
    private val onValueChange: Function1<Any?, Any?>,
    private val selected: MutableState<*>,
    private val fieldState: MutableState<*>,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        runComposable(composer, changed) { Content() }
    }

    @Composable
    private fun Content() {
        // A state holding anything other than a list reads as no suggestions.
        val users = (suggestions.value as? List<UserCardDto>).orEmpty()
        LazyColumn(Modifier.fillMaxWidth()) {
            items(users) { user ->
                val username = user.username.orEmpty()
                Column(
                    Modifier.fillMaxWidth().clickable { pick(username) }.padding(horizontal = 12.dp, vertical = 8.dp)
                ) {
                    // A user without a display name shows the username in both lines.
                    Text(user.displayname ?: username, style = MaterialTheme.typography.bodyMedium)
                    Text("@$username", style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }

    private fun pick(username: String) {
        // With no mention span recorded, a tap does nothing.
        val span = selected.value as? MentionSpan ?: return
        val field = fieldState as MutableState<TextFieldValue>
        val text = field.value.text
        // Both ends are clamped to the current text, which may have shrunk since the span was
        // taken, and end is never before start.
        val start = span.start.coerceIn(0, text.length)
        val end = span.end.coerceIn(start, text.length)
        val inserted = "@$username "
        val next = text.substring(0, start) + inserted + text.substring(end)
        // Example: text "hi @jo" with span 3..6 and username john gives "hi @john ", with the
        // cursor at 3 + 6 = 9, after the trailing space.
        field.value = TextFieldValue(next, TextRange(start + inserted.length))
        // The field state is set first, so the field already holds the new text when the caller
        // receives it.
        onValueChange(next)
        (selected as MutableState<Any?>).value = null
        (suggestions as? MutableState<Any?>)?.value = emptyList<UserCardDto>()
    }
}
