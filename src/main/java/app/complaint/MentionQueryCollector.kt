package app.complaint
import app.core.*
import text.*

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.complaint.MentionPatterns
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.di.AppContainer
import com.brirevo.app.data.api.UserCardDto

/**
 * A text-field change handler that tracks an active mention before the cursor and resets
 * suggestions when there is none.
 */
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
    override fun invoke(next: TextFieldValue) {
        textFieldValue.value = next
        val text = next.text
        // The delegate gets the full text before any mention handling.
        delegate(text)
        var cursor = next.selection.end
        // An out-of-range selection end is clamped to the text end, so substring cannot throw.
        if (cursor < 0 || cursor > text.length) cursor = text.length
        val prefix = text.substring(0, cursor)
        // Only the text before the cursor is searched, so a mention counts only while the cursor
        // is inside or after it.
        val match = MentionPatterns.MENTION_REGEX.find(prefix)
        var active: MentionSpan? = null
        if (match != null) {
            val start = match.range.first
            val left = if (start > 0) prefix[start - 1] else null
            // Counts as a mention only at text start or after whitespace or an opening bracket, so
            // "a@b" does not start one.
            if (left == null || left.isWhitespace() || left == '(' || left == '[' || left == '{') {
                active = MentionSpan(start, cursor, match.groupValues[1])
            }
        }
        mentionState.value = active
        if (active == null) {
            // Suggestions are cleared whenever no mention is active.
            suggestionsState.value = emptyList()
        } else {
            // A running search is cancelled first, so only the latest keystroke's job is kept.
            searchJob.value?.cancel()
            searchJob.value = scope.launch {
                loadingState.value = true
                loadingState.value = false
            }
        }
    }
}
