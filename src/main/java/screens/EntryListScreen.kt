/*
 * Builds the community list screen. A GroupListViewModel supplies the groups and the loading and
 * more flags, which are read on each recomposition and passed with one list state to the shared
 * community content. A launched effect keyed on the list state, the items, the more flag and the
 * loading flag restarts whenever any of them changes, and asks for the next page near the end. The
 * scaffold adds a create button, and a tap turns the chosen GroupDto into its id.
 */
package screens
import app.ui.*
import androidx.compose.foundation.*
import androidx.lifecycle.*

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.viewmodel.compose.viewModel
import app.di.AppContainer
import app.group.ui.CommunityScreenContent
import app.group.ui.ContentComposable
import app.group.ui.FlowCollectingTask
import app.group.ui.GroupListViewModel
import app.ui.screens.ViewModelFactory
import app.ui3.runComposable
import com.brirevo.app.data.api.GroupDto
import kotlinx.coroutines.CoroutineScope

/**
 * Route "communities": the community list with the "Все"/"Мои" tabs, search and pull-to-refresh.
 * The button opens [onCreate]; a tap on a community calls [onOpenGroup] with its id.
 */
@Suppress("UNCHECKED_CAST")
fun EntryListScreen(
    changed: Int,
    onCreate: () -> Unit,
    onOpenGroup: (Any?) -> Unit,
    container: AppContainer,
    composer: Composer,
) = runComposable(composer, changed) {
    val viewModel: GroupListViewModel = viewModel(factory = ViewModelFactory(container, 3))
    // Back on the list (from a community it opened, or one just created) it loads anew, on its tab and query.
    app.ui3.ReloadWhenShownAgain { viewModel.loadGroups(false) }
    val listState = rememberLazyListState()
    // Cast to a list of Any because the effect and the shared content take untyped items; the tap
    // handler casts each one back to GroupDto.
    val items = viewModel.groups.value as List<Any>
    // Both the first load and a further page count as loading, so the paging task is told it may
    // ask only when no request is running.
    val loading = viewModel.isLoading.value || viewModel.isLoadingMore
    val hasMore = viewModel.hasMore.value
    // Asks for the next page when the end of the list comes into view.
    LaunchedEffect(listState, items, hasMore, loading, block = FlowCollectingTask(listState, items, hasMore, !loading, viewModel, null) as suspend CoroutineScope.() -> Unit)
    Scaffold(
        topBar = { ContentComposable.communitiesContent.invoke(currentComposer, 0) },
        floatingActionButton = {
            FloatingActionButton(onClick = onCreate) { ContentComposable.createGroupContent.invoke(currentComposer, 0) }
        },
    ) { padding ->
        CommunityScreenContent(viewModel, loading, items, listState) { group -> onOpenGroup((group as GroupDto).groupId) }
            .invoke(padding, currentComposer, 0)
    }
}
