/*
 * Composes the conversation list screen inside the caller's composition. The view model is flagged
 * visible while the screen is shown, each change of that flag goes to EventCollector, and whether
 * the end of the list is in view goes to ReadStateCollector. The Scaffold body picks a loading,
 * error, empty or list state from the model's snapshot state.
 */
package layouts
import app.ui.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.lifecycle.*

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.chat.ConvoList
import app.chat.ItemListViewModel
import app.ui.screens.EventCollector
import app.chat.MarkReadAction
import app.chat.ReadStateCollector
import app.di.AppContainer
import app.ui.screens.AppScreenContent
import app.ui.screens.ViewModelFactory
import app.ui3.ErrorState
import app.ui3.LoadingState
import app.ui3.runComposable
import app.ui3.titledHeader
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Route "im": the conversation list, newest first, pull to refresh and the next page at the end.
 * A tap marks the conversation read here and opens it ([onOpenConversation] with its id); the top
 * bar's button opens message search ([onNewMessage]), the floating button a new group chat
 * ([onNewGroup]).
 */
@OptIn(ExperimentalMaterial3Api::class)
fun StartScreen(
    container: AppContainer,
    onOpenConversation: (Any?) -> Unit,
    onNewMessage: () -> Unit,
    onNewGroup: () -> Unit,
    composer: Composer,
    changed: Int,
) = runComposable(composer, changed) {
    // viewModel() keeps one instance per owning store, so recompositions reuse it and the factory
    // runs only when no instance exists yet.
    val viewModel: ItemListViewModel = viewModel(factory = ViewModelFactory(container, 5))
    // Remembered here and shared by the end-of-list check and ConvoList, so both see the same
    // scroll position.
    val listState = rememberLazyListState()
    val context = LocalContext.current
    // Keyed on the model, so visible stays true only while this screen is in composition.
    DisposableEffect(viewModel) {
        viewModel.visible.value = true
        onDispose { viewModel.visible.value = false }
    }
    // Each time the list is shown again (back from a conversation) it loads anew (EventCollector 5).
    LaunchedEffect(viewModel) {
        // snapshotFlow emits the current value at once and then each change, so the collector also
        // receives the first true.
        snapshotFlow { viewModel.visible.value }.collect(EventCollector(viewModel, 5))
    }
    // Asks for the next page once the last conversation comes into view.
    LaunchedEffect(listState, viewModel) {
        snapshotFlow {
            val convos = viewModel.convos.value
            // With 20 conversations the condition becomes true once the last visible item has
            // index 19, and an empty list never makes it true. distinctUntilChanged passes on only
            // changes, so further scrolling while the end stays in view sends nothing new.
            convos.isNotEmpty() && listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index == convos.lastIndex
        }.distinctUntilChanged().collect(ReadStateCollector(viewModel))
    }
    // Each slot builds AppScreenContent and calls it with the current composer and a changed value
    // of 0.
    Scaffold(
        topBar = { AppScreenContent(9, onNewMessage).invoke(currentComposer, 0) },
        floatingActionButton = { AppScreenContent(10, onNewGroup).invoke(currentComposer, 0) },
    ) { padding ->
        val convos = viewModel.convos.value
        val error = viewModel.error.value
        PullToRefreshBox(
            isRefreshing = viewModel.isRefreshing.value,
            onRefresh = { viewModel.refresh() },
            modifier = Modifier.fillMaxSize().padding(padding),
        ) {
            // Branch order matters: the spinner shows only while the list is empty, and an error
            // replaces an empty list but never a filled one. With 10 conversations loaded and a
            // failed refresh, the list stays on screen.
            when {
                viewModel.initialLoading.value && convos.isEmpty() -> LoadingState()
                error != null && convos.isEmpty() -> ErrorState(error, { viewModel.refresh() })
                // Reached when loading is over, there is no error, and there are no conversations.
                convos.isEmpty() -> titledHeader("Сообщений пока нет", "Здесь появятся ваши диалоги")
                else -> ConvoList(
                    convos = convos,
                    selectedConvoId = null,
                    modifier = Modifier.fillMaxSize(),
                    addDivider = false,
                    userId = (container.getCurrentUserId() ?: 0).toLong(),
                    nowMillis = System.currentTimeMillis(),
                    lastSeenMillis = 0L,
                    context = context,
                    onSelectConvo = { id ->
                        val convo = convos.firstOrNull { it.id == id }
                        if (convo != null) MarkReadAction(convo, viewModel, convos) { onOpenConversation(it) }()
                    },
                    onOpenImage = null,
                    onOpenVoice = null,
                    onOpenVideo = null,
                    listState = listState,
                )
            }
        }
    }
}
