/*
 * Wraps the topic reload as a suspend function object that a launcher can start.
 */
package app.comments2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Reloads the group topic and its first comments, launched by [ViewModelAction2]: kind 2 after a
 * pull-to-refresh (saving flag set), kind 1 after a retry (loading flag set); the load clears both
 * flags when it ends.
 */
class GroupTopicJob(
    private val viewModel: GroupTopicCommentViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The given scope is ignored; loadPost runs in the coroutine that calls invoke, and invoke
     * returns when loadPost does.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadPost()
}
