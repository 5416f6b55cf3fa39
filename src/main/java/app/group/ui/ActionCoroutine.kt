/*
 * Suspend helpers that run UI actions and report through MutableState holders supplied by the
 * caller: debounced user and mention searches, friend filtering, comment editing, login, queued
 * animations, and thin gesture and mutex wrappers. None of them owns the states they write;
 * loading or busy flags are set or cleared here so an observing UI can follow progress.
 * searchUsersAction and the friend fetch in searchMentionsAction rethrow CancellationException, so
 * a cancelled call stops quietly instead of reporting an error.
 */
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
    container: AppContainer,
    query: String,
    onError: (Throwable) -> Unit,
    results: MutableState<List<UserCardDto>?>,
    searching: MutableState<Boolean>,
) {
    // Acts as a debounce: if the caller cancels this coroutine during the wait, no request is
    // sent.
    delay(300)
    runCatching { container.userRepository().searchUsers(0, query.trim()) }
        .onSuccess { results.value = it }
        .onFailure { if (it is CancellationException) throw it; onError(it) }
    // Not reached on cancellation, so searching stays true in that case.
    searching.value = false
}

private suspend fun fetchUsersExcludingAction(
    container: AppContainer,
    excludedIds: LinkedHashSet<Int>,
    results: MutableState<List<UserCardDto>?>,
    loading: MutableState<Boolean>,
) {
    // Any failure, cancellation included, becomes an empty list rather than an error, and loading
    // is cleared either way.
    val result = runCatching {
        container.friendRepository().fetch().items.filterNot { it.userId in excludedIds }
    }
    results.value = result.getOrDefault(emptyList())
    loading.value = false
}

private suspend fun editCommentAction(
    viewModel: CommentComposerViewModel,
    comment: CommentDto,
    newBody: String,
) {
    viewModel.isPosting = true
    viewModel._fatalError.value = null
    try {
        val commentId = comment.commentId
        viewModel.request.errorContent(commentId, newBody)
        // The local list is patched only after the request returns without throwing; only the
        // comment with the matching id gets the new body.
        viewModel._comments.value = viewModel.comments.map {
            if (it.commentId != commentId) it else it.copy(body = newBody)
        }
        viewModel.selectedComment = null
        viewModel.loadDraft()
    } catch (throwable: Throwable) {
        viewModel.showError(throwable, isFatal = true)
    }
    // The catch takes every Throwable, so a failed edit still reaches this reset of isPosting.
    viewModel.isPosting = false
}

private suspend fun <T, V : AnimationVector> animateTargetsAction(
    targets: Channel<T>,
    animatable: Animatable<T, V>,
    animationSpec: MutableState<AnimationSpec<T>>,
    onEnd: MutableState<((T) -> Unit)?>,
    scope: CoroutineScope,
) {
    for (target in targets) {
        // A newer queued target replaces the one just received.
        val node = targets.tryReceive().getOrNull() ?: target
        // Each target gets its own child coroutine; a newer animateTo on the same Animatable
        // cancels the running one, so only the latest target normally completes and calls onEnd.
        scope.launch {
            // Skips targets the animation is already heading to, avoiding a needless restart.
            if (node != animatable.targetValue) {
                animatable.animateTo(node, animationSpec.value)
                onEnd.value?.invoke(animatable.value)
            }
        }
    }
}

private suspend fun <R> mutateAction(
    mutex: MutatorMutex,
    block: suspend () -> R,
): R = mutex.mutate(block = block)

private suspend fun tapGesturesAction(
    scope: PointerInputScope,
    onPress: suspend PressGestureScope.(Offset) -> Unit,
    onDoubleTap: (Offset) -> Unit,
    onLongPress: (Offset) -> Unit,
    onTap: (Offset) -> Unit,
) {
    // Arguments are passed by position in the order detectTapGestures declares them: double tap,
    // long press, press, tap.
    scope.detectTapGestures(onDoubleTap, onLongPress, onPress, onTap)
}

private suspend fun loginAction(
    repository: AuthRepository,
    onSuccess: () -> Unit,
    error: MutableState<String?>,
    loading: MutableState<Boolean>,
    password: MutableState<String>,
    username: MutableState<String>,
) {
    loading.value = true
    // Clears a stale message from an earlier attempt before the new request.
    error.value = null
    try {
        repository.login(username.value.trim(), password.value)
        onSuccess()
    } catch (throwable: ApiException) {
        error.value = throwable.userMessage()
    } catch (throwable: Exception) {
        error.value = throwable.message ?: "Ошибка входа"
    } finally {
        loading.value = false
    }
}

internal suspend fun searchMentionsAction(
    container: AppContainer,
    query: String,
    friends: MutableState<List<UserCardDto>?>,
    found: MutableState<List<Any>?>,
) {
    delay(180L)
    // Friends are fetched once and kept in the state; a failed fetch stores an empty list, so it
    // is not retried on later queries.
    if (friends.value == null) {
        friends.value = runCatching { container.friendRepository().fetch().items }
            .getOrElse { if (it is CancellationException) throw it; emptyList() }
    }
    // Local cache first; the remote search runs only when nothing matched locally.
    val candidates = friends.value.orEmpty()
        .mapNotNull { user -> user.username?.takeIf { !it.isBlank() }?.let { it to (user.displayname ?: it) } }
    // Ranked usernames are mapped back to full users by case-insensitive username match;
    // candidates with blank usernames were dropped above.
    val localMatches = MentionMatcher.rank(candidates, query)
        .mapNotNull { (username, _) ->
            friends.value.orEmpty().firstOrNull { it.username.equals(username, ignoreCase = true) }
        }
    // Example: query "a" with no local match yields an empty list without a remote call, while
    // "an" with no local match searches remotely and keeps at most 8 results that have a username.
    if (localMatches.isNotEmpty() || query.length < 2) {
        found.value = localMatches
    } else {
        val remote = runCatching { container.userRepository().searchUsers(0, query) }
            .getOrDefault(emptyList())
        found.value = remote.filter { !it.username.isNullOrBlank() }.take(8)
    }
}
