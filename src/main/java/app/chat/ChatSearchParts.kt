/*
 * Provides the message search screen's function objects to Dimension.showChatScreen: a paging
 * effect, the screen body and a restart lambda. The search state (query, running job, loading
 * flags, hasMore, error) lives in ChatSearchViewModel, and fetching is done by DelayedRefresh.
 * Kind 1 is the debounced search started by typing, and kind 0 is the next page started by
 * scrolling to the end. The result list is passed in at construction, so each composition builds
 * objects that see the current list. ChatScreenRecomposer calls showChatScreen again with the
 * arguments it captured.
 */
package app.chat
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.lifecycle.*

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.viewModelScope
import app.complaint.DateFormatter
import app.di.AppContainer
import app.recording.Dimension
import app.theme.Dimens
import app.ui3.AppUtils
import app.ui3.LoadingState
import app.ui3.runComposable
import app.ui3.titledHeader
import com.brirevo.app.data.api.ImSearchItemDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * The message search's paging (the LaunchedEffect of [Dimension.showChatScreen], [kind] 12): once
 * the last loaded result comes into view and more may follow, the next page is fetched.
 */
class ListEffect(
    private val listState: LazyListState,
    private val chats: List<*>,
    private val viewModel: ChatSearchViewModel,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Follows the index of the last visible row. distinctUntilChanged makes a small scroll that
     * keeps the same last row produce no new check.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .distinctUntilChanged()
            .collect { last ->
                val atEnd = last != null && last >= chats.size - 1 && chats.isNotEmpty()
                // All three flags must be clear, so one page is requested at a time and never
                // while the first page is still loading.
                if (atEnd && viewModel.hasMore && !viewModel.loading && !viewModel.loadingMore) {
                    DelayedRefresh(viewModel, 0).run()
                }
            }
    }
}

/**
 * The message search's body ([Dimension.showChatScreen], [kind] 1): the query field (a search runs
 * 350 ms after the last change), then the results — the date and text of each found message; a
 * tap calls [onOpenChat] with its conversation and message ids.
 */
@Suppress("UNCHECKED_CAST")
class ListBody(
    private val viewModel: ChatSearchViewModel,
    private val query: String,
    private val chats: List<*>,
    private val listState: LazyListState,
    private val onOpenChat: Function2<*, *, *>,
    private val kind: Int,
) : (PaddingValues, Composer, Int) -> Unit {
    /**
     * The Compose parameters go to runComposable; padding is the Scaffold's inner padding, applied
     * to the whole column.
     */
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) = runComposable(composer, changed) { Body(padding) }

    @Composable
    private fun Body(padding: PaddingValues) {
        // The raw Function2 is cast so it can be called with a conversation id and a message id.
        val open = onOpenChat as (Any?, Any?) -> Any?
        Column(Modifier.fillMaxSize().padding(padding)) {
            // The field is bound to viewModel.query, not the query parameter. Each change cancels
            // the pending search job and starts a new one. If "b" follows "a" within the 350 ms
            // delay, the search for "a" is cancelled and only "ab" is searched.
            OutlinedTextField(
                value = viewModel.query,
                onValueChange = { text ->
                    viewModel.query = text
                    viewModel.searchJob?.cancel()
                    viewModel.searchJob = viewModel.viewModelScope.launch { DelayedRefresh(viewModel, 1).run() }
                },
                placeholder = { Text("Текст сообщения") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth().padding(Dimens.screenPadding),
            )
            // The branches are tested in this order. A first-page load hides everything else. An
            // error shows only when there are no results, so a failed next page keeps the loaded
            // ones.
            val error = viewModel.errorMessage
            when {
                viewModel.loading -> LoadingState()
                error != null && chats.isEmpty() -> Text(error, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(Dimens.screenPadding))
                // The query parameter decides between the two empty texts. "a" gets the hint to
                // type more letters, while "ab" with no results gets "nothing found".
                chats.isEmpty() && query.length >= 2 -> titledHeader("Ничего не найдено", "Попробуйте другие слова")
                chats.isEmpty() -> titledHeader("Поиск по сообщениям", "Введите не меньше двух букв")
                else -> LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
                    // Rows are keyed by pmId, so the list must not hold the same message twice.
                    items(chats as List<ImSearchItemDto>, key = { it.pmId }) { item ->
                        Column(
                            Modifier.fillMaxWidth().clickable { open(item.convoId, item.pmId) }
                                .padding(horizontal = Dimens.screenPadding, vertical = Dimens.spacing),
                            verticalArrangement = Arrangement.spacedBy(Dimens.spacingXs),
                        ) {
                            // A null body shows as an empty text. Bodies have HTML stripped and
                            // are cut to three lines with an ellipsis.
                            Text(DateFormatter.formatDate(item.date), style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                            Text(AppUtils.stripHtml(item.body.orEmpty()), maxLines = 3, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyMedium)
                        }
                        HorizontalDivider()
                    }
                    // The spinner is the last item, so the paging effect also counts it as
                    // reaching the end.
                    if (viewModel.loadingMore) {
                        item(key = "loading_more", content = ComposableSlots.SMALL_LOADING_ITEM)
                    }
                }
            }
        }
    }
}

/** Restarts [Dimension.showChatScreen] with the same arguments ([kind] 2). */
class ChatScreenRecomposer(
    private val container: AppContainer,
    private val onBack: () -> Unit,
    private val onOpenChat: Function2<*, *, *>,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * The force argument is not used. The call passes the captured changed value with its lowest
     * bit set and the other bits kept.
     */
    override fun invoke(composer: Composer, force: Int) =
        Dimension.showChatScreen(container, onBack, onOpenChat, composer, changed or 1)
}
