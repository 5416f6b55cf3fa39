/*
 * Two suspend callables run work through the AppContainer's APIs and report the outcome through
 * callbacks or Compose MutableState. InviteSelectedMembersCoroutine sends the selected member ids
 * to groupApi.inviteMembers, then clears inviting whatever the outcome. LoadLikesCoroutine raises
 * loading and clears error before fetching, stores the fetched items in results, turns failures
 * into an error text and lowers loading in finally.
 */
package app.group.ui
import results.*

import androidx.compose.runtime.MutableState
import app.di.AppContainer
import com.brirevo.app.data.api.ApiException
import com.brirevo.app.data.api.LikeUserDto
import com.brirevo.app.data.api.userMessage
import kotlinx.coroutines.CoroutineScope

class InviteSelectedMembersCoroutine(
    private val onError: (Throwable) -> Unit,
    private val repository: AppContainer,
    private val groupId: Int,
    private val onDone: () -> Unit,
    private val selected: MutableState<Set<Int>>,
    private val inviting: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // runCatching also catches a throw from onDone itself, so that failure reaches onError
        // too.
        runCatching {
            repository.groupApi.inviteMembers(groupId, selected.value.toList())
            onDone()
        }.exceptionOrNull()?.let { onError(it) }
        // Runs after success and failure alike, because runCatching has already consumed any
        // exception.
        inviting.value = false
    }
}

class LoadLikesCoroutine(
    private val repository: AppContainer,
    private val query: String,
    private val targetId: Int,
    private val loading: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val results: MutableState<List<LikeUserDto>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loading.value = true
        error.value = null
        try {
            // Asks for at most 50 likes of targetId filtered by query, and replaces results with
            // the returned items.
            results.value = repository.likesApi.getLikes(targetId, 50, query).items
        } catch (e: ApiException) {
            error.value = e.userMessage()
        } catch (e: Exception) {
            error.value = e.message
        } finally {
            loading.value = false
        }
    }
}
