/*
 * Provides the screens that the navigation graph reaches under this name. ConversationContent only
 * forwards to conversationScreen. ConversationListScreen composes the notification screen and
 * keeps its list, loading, refreshing, error and dialog flags in remembered state.
 * loadNotifications fills that state on entry, on pull to refresh and on retry after an error.
 * Single and bulk deletes go through container.friendStore, update the list only after they
 * succeed, then refresh the counters. NotifyRow draws one entry and is also used from outside this
 * file.
 */
package app.chat
import items.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.DeleteSweep
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.data.repo.NotifyUi
import app.di.AppContainer
import app.nav.NavBuilderAction
import app.theme.Dimens
import app.ui3.AppTopBar
import app.ui3.AppUtils
import app.ui3.ErrorState
import app.ui3.LoadingState
import app.ui3.rememberSnackbarHelper
import app.ui3.runComposable
import app.ui3.titledHeader
import com.brirevo.app.R
import com.brirevo.app.data.api.ApiException
import com.brirevo.app.data.api.userMessage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/** Screens the navigation graph reaches under this name. */
object ChatUi {

    /** Route "chat/{convoId}?pmId": the conversation ([conversationScreen], ConversationContent.kt). */
    fun ConversationContent(
        convoId: Int,
        changed: Int,
        onBack: () -> Unit,
        onRefreshCounters: () -> Unit,
        onOpenUser: (Any?) -> Any?,
        pmId: Int?,
        container: AppContainer,
        composer: Composer,
    ) = conversationScreen(convoId, changed, onBack, onRefreshCounters, onOpenUser, pmId, container, composer)

    /**
     * Route "notify" (named as a conversation list by the graph): the notification summary, pull
     * to refresh, and "delete all". A tap hands the row to [onItem], which opens what it links
     * to; each load ends with [onRefreshCounters], which updates the unread badges.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    fun ConversationListScreen(
        changed: Int,
        onRefreshCounters: () -> Unit,
        onItem: (Any?) -> Any?,
        container: AppContainer,
        composer: Composer,
    ) = runComposable(composer, changed) {
        // Coroutines launched here are tied to the composition, so loads and deletes still running
        // are cancelled when the screen leaves.
        val scope = rememberCoroutineScope()
        val snackbar = rememberSnackbarHelper()
        // All screen state is remembered in composition, so leaving the screen discards the list;
        // it is fetched again on return.
        val items = remember { mutableStateOf<List<NotifyUi>>(emptyList()) }
        val loading = remember { mutableStateOf(true) }
        val refreshing = remember { mutableStateOf(false) }
        val error = remember { mutableStateOf<String?>(null) }
        val confirmDelete = remember { mutableStateOf(false) }
        // Used by pull to refresh and by the error retry. Pull to refresh sets refreshing first so
        // its indicator shows at once, and loadNotifications clears both flags when it ends.
        val load: () -> Unit = remember(container) {
            { scope.launch { loadNotifications(container, items, loading, refreshing, error, onRefreshCounters) } }
        }
        // Runs once on entry, and again only if container changes. It loads in the effect's own
        // coroutine, not through scope.
        LaunchedEffect(container) { loadNotifications(container, items, loading, refreshing, error, onRefreshCounters) }
        Scaffold(
            topBar = {
                AppTopBar("Уведомления", actions = {
                    if (items.value.isNotEmpty()) {
                        // Shown only when there are notifications. It only opens the confirmation
                        // dialog.
                        IconButton(onClick = { confirmDelete.value = true }) {
                            Icon(Icons.Outlined.DeleteSweep, contentDescription = "Удалить все")
                        }
                    }
                })
            },
            snackbarHost = { SnackbarHost(snackbar.hostState) },
        ) { padding ->
            PullToRefreshBox(
                isRefreshing = refreshing.value,
                onRefresh = {
                    refreshing.value = true
                    load()
                },
                modifier = Modifier.fillMaxSize().padding(padding),
            ) {
                val list = items.value
                val message = error.value
                // The full-screen spinner and the error page appear only with an empty list.
                // During a refresh of a loaded list, loading is true, but the rows stay. A failed
                // refresh keeps the old rows and shows no error.
                when {
                    loading.value && list.isEmpty() -> LoadingState()
                    message != null && list.isEmpty() -> ErrorState(message, load)
                    list.isEmpty() -> titledHeader("Уведомлений нет", "Здесь появятся ответы, отметки и другие события")
                    else -> LazyColumn(Modifier.fillMaxSize()) {
                        // Keys come from NavBuilderAction(26) through an unchecked cast.
                        // LazyColumn rejects duplicate keys, so the function must return a
                        // distinct key for each row.
                        @Suppress("UNCHECKED_CAST")
                        items(list, key = NavBuilderAction(26) as (NotifyUi) -> Any) { notify ->
                            NotifyRow(notify, onDelete = {
                                scope.launch {
                                    // The local list changes only after the server delete returns.
                                    // minus drops the first element equal to notify, and the
                                    // badges are refreshed next.
                                    try {
                                        container.friendStore.value.deleteNotify(notify)
                                        items.value = items.value - notify
                                        onRefreshCounters()
                                    } catch (e: CancellationException) {
                                        throw e
                                    } catch (e: Exception) {
                                        // Any other failure leaves the row in the list and reports
                                        // it in a snackbar.
                                        snackbar.showError(e)
                                    }
                                }
                            }) { onItem(notify) }
                            HorizontalDivider(thickness = Dimens.dividerThickness)
                        }
                    }
                }
            }
        }
        // Confirming closes the dialog before the delete starts, so a slow request cannot be
        // confirmed twice.
        if (confirmDelete.value) {
            AlertDialog(
                onDismissRequest = { confirmDelete.value = false },
                title = { Text("Удалить все уведомления?") },
                confirmButton = {
                    TextButton(onClick = {
                        confirmDelete.value = false
                        scope.launch {
                            // The list is emptied only after deleteAllNotifies succeeds. On
                            // failure the old rows remain.
                            try {
                                container.friendStore.value.deleteAllNotifies()
                                items.value = emptyList()
                                onRefreshCounters()
                            } catch (e: CancellationException) {
                                throw e
                            } catch (e: Exception) {
                                snackbar.showError(e)
                            }
                        }
                    }) { Text(stringResource(R.string.action_delete)) }
                },
                dismissButton = {
                    TextButton(onClick = { confirmDelete.value = false }) { Text(stringResource(R.string.action_cancel)) }
                },
            )
        }
    }
}

/** One notification: its icon (or a letter avatar), its text and, given [onDelete], its delete button. */
@androidx.compose.runtime.Composable
internal fun NotifyRow(notify: NotifyUi, onDelete: (() -> Unit)? = null, onClick: () -> Unit) {
    // The whole row is the tap target. Rows share their spacing with other uses of NotifyRow.
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = Dimens.screenPadding, vertical = Dimens.spacingSmall),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Dimens.spacingMedium),
    ) {
        // The leading icon object is built again on every recomposition and invoked at once with
        // no changed flags.
        ComposeLambda(notify.icon, 1, notify).invoke(currentComposer, 0)
        // Weight 1 gives the text all remaining width, which keeps the delete button at the end of
        // the row.
        Text(AppUtils.stripHtml(notify.text), style = MaterialTheme.typography.bodyMedium, modifier = Modifier.weight(1f))
        // The default null onDelete hides the button, so callers that pass no handler get a
        // read-only row.
        if (onDelete != null) IconButton(onClick = onDelete) { Icon(Icons.Outlined.Delete, contentDescription = stringResource(R.string.action_delete)) }
    }
}

/** Loads the summary into [items]; the counters are refreshed after it, loaded or not. */
private suspend fun loadNotifications(
    container: AppContainer,
    items: androidx.compose.runtime.MutableState<List<NotifyUi>>,
    loading: androidx.compose.runtime.MutableState<Boolean>,
    refreshing: androidx.compose.runtime.MutableState<Boolean>,
    error: androidx.compose.runtime.MutableState<String?>,
    onRefreshCounters: () -> Unit,
) {
    // Set before the fetch, so a retry hides the old error right away. The full spinner still
    // shows only if the list is empty.
    loading.value = true
    error.value = null
    try {
        items.value = container.friendStore.value.getNotifySummary()
    } catch (e: CancellationException) {
        // Rethrown before the Exception branch. A cancelled load also skips the counter refresh at
        // the end, because the rethrow leaves the function.
        throw e
    } catch (e: Exception) {
        // An ApiException gives its user message first, then any exception's own message. An
        // exception whose message is null falls back to the fixed text.
        error.value = (e as? ApiException)?.userMessage() ?: e.message ?: "Не удалось загрузить уведомления"
    } finally {
        // Runs on success, failure and cancellation alike, so neither spinner can stay on.
        loading.value = false
        refreshing.value = false
    }
    // Reached after a success or a handled failure, so the badges are updated even when the list
    // could not be loaded.
    onRefreshCounters()
}
