/*
 * Launches a request for a comment author's profile in the given scope and forwards the loaded
 * profile to a callback.
 */
package app.ui.screens
import app.ui.*

import app.di.AppContainer
import com.brirevo.app.data.api.CommentDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A comment action that needs the server; [kind] 8 loads the profile of the comment's author and
 * hands it to [onResult]. A failed request hands nothing on.
 */
class ScreenActionLambda(
    private val scope: CoroutineScope,
    private val container: AppContainer,
    private val onResult: (Any?) -> Unit,
    private val kind: Int,
) : (CommentDto) -> Unit {
    override fun invoke(comment: CommentDto) {
        scope.launch {
            // runCatching turns any thrown failure into null, so onResult is skipped rather than
            // the coroutine failing. Kind is not read here.
            val author = runCatching { container.userRepository().getUser(comment.authorUserId) }.getOrNull()
            if (author != null) onResult(author)
        }
    }
}
