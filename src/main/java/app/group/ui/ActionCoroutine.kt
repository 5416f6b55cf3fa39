package app.group.ui
import androidx.compose.animation.*
import platform.*
import androidx.compose.foundation.*
import androidx.lifecycle.*

import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.comments2.CommentComposerViewModel
import app.di.AppContainer
import auth.AuthRepository
import com.brirevo.app.data.api.ApiException
import com.brirevo.app.data.api.CommentDto
import com.brirevo.app.data.api.UserCardDto
import com.brirevo.app.data.api.userMessage
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mention.MentionMatcher

internal suspend fun searchUsersAction(
    firstArg: AppContainer,
    secondArg: String,
    thirdArg: (Throwable) -> Unit,
    fourthArg: MutableState<List<UserCardDto>?>,
    fifthArg: MutableState<Boolean>,
) {
    // Debounce: if the calling job is cancelled by a newer query within 300 ms, no search is made.
    delay(300)
    runCatching { firstArg.userRepository().searchUsers(0, secondArg.trim()) }
        .onSuccess { fourthArg.value = it }
        .onFailure { if (it is CancellationException) throw it; thirdArg(it) }
    // Cleared after both success and failure, but not when cancelled during the delay or the call.
    fifthArg.value = false
}

private suspend fun fetchUsersExcludingAction(
    firstArg: AppContainer,
    thirdArg: LinkedHashSet<Int>,
    fifthArg: MutableState<List<UserCardDto>?>,
    secondArg: MutableState<Boolean>,
) {
    val result = runCatching {
        firstArg.friendRepository().fetch().items.filterNot { it.userId in thirdArg }
    }
    // On any failure the list becomes empty rather than staying null, so callers stop waiting for
    // it.
    fifthArg.value = result.getOrDefault(emptyList())
    secondArg.value = false
}

private suspend fun editCommentAction(
    firstArg: CommentComposerViewModel,
    fourthArg: CommentDto,
    fifthArg: String,
) {
    firstArg.isPosting = true
    firstArg._fatalError.value = null
    try {
        val commentId = fourthArg.commentId
        firstArg.request.errorContent(commentId, fifthArg)
        // Updates only the edited comment in place instead of reloading the whole list; other
        // comments keep their identity.
        firstArg._comments.value = firstArg.comments.map {
            if (it.commentId != commentId) it else it.copy(body = fifthArg)
        }
        firstArg.selectedComment = null
        firstArg.loadDraft()
    } catch (throwable: Throwable) {
        firstArg.showError(throwable, isFatal = true)
    }
    // Not in a finally block, so a cancellation during the request leaves the posting flag set.
    firstArg.isPosting = false
}

private suspend fun <T, V : AnimationVector> animateTargetsAction(
    firstArg: Channel<T>,
    secondArg: Animatable<T, V>,
    thirdArg: MutableState<AnimationSpec<T>>,
    fourthArg: MutableState<((T) -> Unit)?>,
    scopeValue: CoroutineScope,
) {
    // Runs until the channel is closed; each received target starts its own animation coroutine,
    // and a new animateTo on the same Animatable cancels the one still running.
    for (target in firstArg) {
        // A newer queued target replaces the one just received.
        val node = firstArg.tryReceive().getOrNull() ?: target
        scopeValue.launch {
            // Skips targets equal to the current target, so repeated sends neither restart the
            // animation nor fire the end callback again.
            if (node != secondArg.targetValue) {
                secondArg.animateTo(node, thirdArg.value)
                fourthArg.value?.invoke(secondArg.value)
            }
        }
    }
}

private suspend fun <R> mutateAction(
    firstArg: MutatorMutex,
    secondArg: suspend () -> R,
): R = firstArg.mutate(block = secondArg)

private suspend fun tapGesturesAction(
    firstArg: PointerInputScope,
    secondArg: suspend PressGestureScope.(Offset) -> Unit,
    thirdArg: (Offset) -> Unit,
    fourthArg: (Offset) -> Unit,
    fifthArg: (Offset) -> Unit,
) {
    firstArg.detectTapGestures(thirdArg, fourthArg, secondArg, fifthArg)
}

private suspend fun loginAction(
    firstArg: AuthRepository,
    secondArg: () -> Unit,
    thirdArg: MutableState<String?>,
    fourthArg: MutableState<Boolean>,
    fifthArg: MutableState<String>,
    scopeValue: MutableState<String>,
) {
    fourthArg.value = true
    thirdArg.value = null
    try {
        firstArg.login(scopeValue.value.trim(), fifthArg.value)
        secondArg()
    } catch (throwable: ApiException) {
        thirdArg.value = throwable.userMessage()
    } catch (throwable: Exception) {
        // Falls back to a fixed message when the exception carries none.
        thirdArg.value = throwable.message ?: "Ошибка входа"
    } finally {
        fourthArg.value = false
    }
}

internal suspend fun searchMentionsAction(
    firstArg: AppContainer,
    secondArg: String,
    thirdArg: MutableState<List<UserCardDto>?>,
    fourthArg: MutableState<List<Any>?>,
) {
    delay(180L)
    // The user list is loaded once and reused by later queries; a failed load caches an empty
    // list, so it is not retried.
    if (thirdArg.value == null) {
        thirdArg.value = runCatching { firstArg.friendRepository().fetch().items }
            .getOrElse { if (it is CancellationException) throw it; emptyList() }
    }
    // Local cache first; the remote search runs only when nothing matched locally.
    val candidates = thirdArg.value.orEmpty()
        .mapNotNull { user -> user.username?.takeIf { !it.isBlank() }?.let { it to (user.displayname ?: it) } }
    val localMatches = MentionMatcher.rank(candidates, secondArg)
        .mapNotNull { (username, _) ->
            thirdArg.value.orEmpty().firstOrNull { it.username.equals(username, ignoreCase = true) }
        }
    // Local matches win whenever there are any; a query shorter than two characters never reaches
    // the remote search, so it publishes the local list even when that list is empty.
    if (localMatches.isNotEmpty() || secondArg.length < 2) {
        fourthArg.value = localMatches
    } else {
        val remote = runCatching { firstArg.userRepository().searchUsers(0, secondArg) }
            .getOrDefault(emptyList())
        fourthArg.value = remote.filter { !it.username.isNullOrBlank() }.take(8)
    }
}
