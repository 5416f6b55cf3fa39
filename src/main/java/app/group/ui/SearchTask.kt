/*
 * Fits one search request to the suspend block shape. Its captured container, query and two states
 * are passed unchanged to searchUsersAction when the block runs.
 */
package app.group.ui

import androidx.compose.runtime.MutableState
import app.di.AppContainer
import com.brirevo.app.data.api.UserCardDto
import kotlinx.coroutines.CoroutineScope

/**
 * One user search of the search field (WebViewFactory variant 0), run by [searchUsersAction]:
 * after a short debounce the users matching [query] go into [results]; a failure goes to [onError].
 */
class SearchTask(
    private val onError: Function1<Any?, Any?>,
    private val container: AppContainer,
    private val query: String,
    private val results: MutableState<Any?>,
    private val searching: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The states arrive as MutableState<Any?>. The casts are unchecked, so a state holding another
     * type fails only later, when a value is read.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // onError is wrapped in a lambda so the untyped callback fits searchUsersAction's error
        // parameter.
        searchUsersAction(
            container,
            query,
            { onError(it) },
            results as MutableState<List<UserCardDto>?>,
            searching as MutableState<Boolean>,
        )
    }
}
