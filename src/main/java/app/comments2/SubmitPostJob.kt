/*
 * Creates a blog category as a suspend block. It sets loadingState, calls createBlogCat with key,
 * clears textState, calls b_2.g with the repository, mode and both states, then runs action. Any
 * throwable from these steps goes to onError instead of propagating, and loadingState is reset
 * afterwards.
 */
package app.comments2
import android.support.v4.media.session.*

import app.di.AppContainer
import androidx.compose.runtime.MutableState

class SubmitPostJob(
    private val onError: (Throwable) -> Unit,
    private val loadingState: MutableState<Boolean>,
    private val repository: AppContainer,
    private val key: String,
    private val action: () -> Unit,
    private val textState: MutableState<String>,
    private val mode: Int,
    private val primaryState: MutableState<Any?>,
    private val secondaryState: MutableState<Any?>
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The launch-block shape built by [BlogCatSubmit]; the continuation argument is unused. */
    constructor(
        onError: (Throwable) -> Unit, loadingState: MutableState<Boolean>, repository: AppContainer, key: String,
        action: () -> Unit, textState: MutableState<String>, mode: Int, primaryState: MutableState<Any?>,
        secondaryState: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    ) : this(onError, loadingState, repository, key, action, textState, mode, primaryState, secondaryState)

    /**
     * The coroutine scope argument is ignored, so both entry points run the same body.
     */
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        loadingState.value = true
        // The steps run in order and stop at the first failure. If createBlogCat throws, the text
        // is kept, b_2.g is not called and action never runs.
        runCatching {
            repository.getProfileStore().createBlogCat(key)
            textState.value = ""
            android.support.v4.media.session.b_2.g(repository, mode, primaryState, secondaryState)
            action()
        }.exceptionOrNull()?.let { error ->
            onError(error)
        }
        loadingState.value = false
    }
}
