/*
 * Handles each edit of a text field that can hold mentions. It stores the new value, passes the
 * text on, and finds the mention being typed before the cursor. It then searches users for that
 * mention. Results and a loading flag go to the shared states, and each new search cancels the job
 * of the previous one.
 */
package app.complaint
import app.core.*
import text.*

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.complaint.MentionPatterns
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.compose.runtime.mutableStateOf
import app.group.ui.searchMentionsAction
import app.di.AppContainer
import com.brirevo.app.data.api.UserCardDto

class MentionQueryCollector(
    private val delegate: (String) -> Unit,
    private val textFieldValue: MutableState<TextFieldValue>,
    private val scope: CoroutineScope,
    private val mentionState: MutableState<MentionSpan?>,
    private val suggestionsState: MutableState<List<UserCardDto>>,
    private val searchJob: MutableState<Job?>,
    private val loadingState: MutableState<Boolean>,
    private val repository: AppContainer?
) : (TextFieldValue) -> Unit {
    /** The friends, loaded by the first mention search and matched locally by the later ones. */
    private val friends = mutableStateOf<List<UserCardDto>?>(null)

    override fun invoke(next: TextFieldValue) {
        textFieldValue.value = next
        val text = next.text
        delegate(text)
        var cursor = next.selection.end
        // A selection end outside the text is clamped to the text's length, so the substring below
        // cannot throw.
        if (cursor < 0 || cursor > text.length) cursor = text.length
        val prefix = text.substring(0, cursor)
        val match = MentionPatterns.MENTION_REGEX.find(prefix)
        var active: MentionSpan? = null
        if (match != null) {
            val start = match.range.first
            val left = if (start > 0) prefix[start - 1] else null
            // A match counts only at the start of the text or after whitespace or an opening
            // bracket. A match stuck to a preceding letter is ignored.
            if (left == null || left.isWhitespace() || left == '(' || left == '[' || left == '{') {
                // The span ends at the cursor, not at the match end. The first capture group is
                // the query.
                active = MentionSpan(start, cursor, match.groupValues[1])
            }
        }
        mentionState.value = active
        if (active == null) {
            suggestionsState.value = emptyList()
        } else {
            // Cancelling the previous job keeps an older, slower query from overwriting the
            // current one's suggestions.
            searchJob.value?.cancel()
            val query = active.query
            searchJob.value = scope.launch {
                loadingState.value = true
                // The mention search (the friends first, else user_search) fills the suggestions.
                if (repository != null) {
                    val found = mutableStateOf<List<Any>?>(null)
                    searchMentionsAction(repository, query, friends, found)
                    suggestionsState.value = found.value.orEmpty().filterIsInstance<UserCardDto>()
                }
                loadingState.value = false
            }
        }
    }
}
