/*
 * Builds the home feed screen around an AuthViewModel. A tab row picks the sort order, a
 * pull-to-refresh box wraps the feed content, and a snapshot flow of the scroll position drives
 * paging. The feed content gets callbacks for opening an item, opening its author and sharing,
 * plus an error handler and a shared viewer state. While that state holds pictures and an index, a
 * dialog shows the picture over the screen. Items are routed by type: a type starting with group
 * goes to the topic callback and the discussion link, anything else to the post.
 */
package screens
import app.ui.*
import androidx.compose.ui.layout.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.lifecycle.*

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewmodel.compose.viewModel
import app.auth.AuthScreenContent
import app.auth.AuthViewModel
import app.auth.ComposableLambdas
import app.auth.ModelCallback
import app.auth.PairContent
import app.auth.SortOrders
import app.data.repo.FeedItem
import app.di.AppContainer
import app.ui.screens.ActionCallbacks
import app.ui.screens.ErrorHandler
import app.ui.screens.EventCollector
import app.ui.screens.ViewModelFactory
import app.ui3.AppUtils
import app.ui3.CommonHelpers
import app.ui3.rememberSnackbarHelper
import app.ui3.runComposable
import coil.compose.AsyncImage
import com.brirevo.app.R
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Route "home": the home feed in the chosen order (new, discussed, top, friends, subscriptions),
 * pull to refresh, the next page near the end. A post opens [onOpenPost], a group topic
 * [onOpenTopic], an author [onOpenUser]; the top bar leads to [onFriends] and [onSearch], the
 * button to a new post ([onWrite]).
 */
@OptIn(ExperimentalMaterial3Api::class)
fun OverviewScreen(
    container: AppContainer,
    onOpenPost: (Any?) -> Unit,
    onOpenTopic: (Any?) -> Unit,
    onOpenUser: (Any?) -> Unit,
    onFriends: () -> Unit,
    onSearch: () -> Unit,
    onWrite: () -> Unit,
    composer: Composer,
    changed: Int,
) = runComposable(composer, changed) {
    val viewModel: AuthViewModel = viewModel(factory = ViewModelFactory(container, 4))
    val listState = rememberLazyListState()
    val snackbar = rememberSnackbarHelper()
    val context = LocalContext.current
    // Null while no picture is shown. Otherwise it holds a pair of the picture source (a list or a
    // single value) and the index; the feed content sets it and the dialog clears it.
    val imageViewer = remember { mutableStateOf<Pair<Any?, Any?>?>(null) }
    // Remembered per snackbar helper, so the handler is rebuilt only when the helper changes.
    val errorHandler = remember(snackbar) { ErrorHandler(snackbar, 0) }
    // Remembered per view model, so the tabs keep the same callback across recompositions.
    val onSort = remember(viewModel) { ActionCallbacks(viewModel, 4) }
    // The next page is asked for when the last visible row comes within three of the end.
    LaunchedEffect(listState, viewModel) {
        // Emits pairs of last visible index and total count. For example, (17, 20) emitted again
        // after a redraw is dropped by distinctUntilChanged, so the collector sees only real
        // scrolling or a grown list.
        snapshotFlow { (listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0) to listState.layoutInfo.totalItemsCount }
            .distinctUntilChanged()
            .collect(EventCollector(viewModel, 4))
    }
    Scaffold(
        topBar = { PairContent(onFriends, onSearch, 1).invoke(currentComposer, 0) },
        floatingActionButton = {
            FloatingActionButton(onClick = onWrite) { ComposableLambdas.createLambda.invoke(currentComposer, 0) }
        },
        snackbarHost = { SnackbarHost(snackbar.hostState) },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            // The highlight comes from the view model's sort index, not from the tap itself, so a
            // tab moves only once the callback has updated that index.
            ScrollableTabRow(selectedTabIndex = viewModel.sortIndex.intValue, edgePadding = 0.dp) {
                SortOrders.sortOptions.forEachIndexed { index, option ->
                    Tab(
                        selected = index == viewModel.sortIndex.intValue,
                        onClick = { onSort(index) },
                        text = { Text((option as Pair<*, *>).second as String) },
                    )
                }
            }
            PullToRefreshBox(
                isRefreshing = viewModel.isRefreshing.value,
                onRefresh = { viewModel.refresh() },
                modifier = Modifier.fillMaxSize(),
                content = AuthScreenContent.feed(
                    viewModel,
                    listState,
                    { item -> openItem(item, onOpenPost, onOpenTopic) },
                    { item -> ModelCallback(item, onOpenUser).invoke() },
                    { item -> CommonHelpers.shareText(context, itemUrl(item)) },
                    errorHandler,
                    imageViewer,
                ),
            )
        }
    }
    // A single picture value is wrapped in a one-item list, and a missing or non-Int index becomes
    // 0, so the dialog always gets a list and an index.
    val shown = imageViewer.value
    if (shown != null) {
        ImageViewer(shown.first as? List<*> ?: listOf(shown.first), (shown.second as? Int) ?: 0) { imageViewer.value = null }
    }
}

/** A group topic opens the topic, anything else the blog post. */
private fun openItem(item: FeedItem, onOpenPost: (Any?) -> Unit, onOpenTopic: (Any?) -> Unit) {
    // Only the type's prefix is checked, so any type beginning with group opens as a topic, with
    // the target id as the topic's id.
    if (item.type.startsWith("group")) onOpenTopic(item.targetId) else onOpenPost(item.targetId)
}

/** The item's page on the site, for sharing. */
private fun itemUrl(item: FeedItem): String =
    if (item.type.startsWith("group")) AppUtils.buildPath("group_discussion_view.php?grouptopic_id=${item.targetId}")
    else AppUtils.blogEntryUrl(item.targetId, null)

/** A picture of a feed item over the screen; a tap closes it. */
@Composable
private fun ImageViewer(urls: List<*>, index: Int, onClose: () -> Unit) {
    // Both dismissing the dialog and tapping the picture call onClose, which clears the viewer
    // state and removes the dialog.
    Dialog(onDismissRequest = onClose) {
        Box(Modifier.fillMaxWidth().clickable(onClick = onClose), contentAlignment = Alignment.Center) {
            AsyncImage(
                model = urls.getOrNull(index),
                contentDescription = stringResource(R.string.cd_media_image),
                contentScale = ContentScale.Fit,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
