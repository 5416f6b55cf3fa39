/*
 * Wraps the reload as a suspend lambda; completion and kind are ignored, so every kind runs the
 * same loadPostState.
 */
package app.comments2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Reloads the post and its first comments, launched by [LifecycleAction]: kind 2 after a
 * pull-to-refresh (submitting flag set), kind 1 after a retry (loading flag set); the load clears
 * both flags when it ends.
 */
class PostSuspendLambda(
    private val viewModel: CommentViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used; the lambda returns when loadPostState does.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadPostState()
}
