/*
 * Shows a friends list backed by UserListViewModel, keyed by the route's userId so the own list
 * and each user's list keep separate state. Paging works by turning the scroll position into a
 * near-end flag that a LaunchedEffect hands to EventCollector. Errors from row actions are shown
 * once each as snackbars. Tab switches, pull-to-refresh and the error retry all share one reload
 * lambda that calls loadPage(reset = true). The body then chooses a spinner, an error, an empty
 * header or the list from the view model's current state.
 */
package views
import app.ui.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.lifecycle.*

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composer
import com.brirevo.app.data.api.UserCardDto
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.di.AppContainer
import app.theme.Dimens
import app.ui.screens.EventCollector
import app.ui.screens.ProfileItemsLambda
import app.ui.screens.ScreenLambda2
import app.ui.screens.UserCardContent
import app.ui.screens.UserIdCallback
import app.ui.screens.UserListViewModel
import app.ui.screens.ViewModelFactory2
import app.ui3.ErrorState
import app.ui3.LoadingState
import app.ui3.UiHelpers2
import app.ui3.rememberSnackbarHelper
import app.ui3.runComposable
import app.ui3.titledHeader
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Routes "friends" ([userId] null: the own friends with incoming and outgoing requests) and
 * "friends/{userId}" (that user's friends). A tap opens the user ([onOpenUser] gets the id);
 * requests are accepted, rejected or withdrawn in place.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
fun ProfileScreen(
    changed: Int,
    @Suppress("UNUSED_PARAMETER") defaults: Int,
    onUserSearch: () -> Unit,
    onInvite: (() -> Unit)?,
    onBack: () -> Unit,
    onOpenUser: (Any?) -> Unit,
    userId: Int?,
    container: AppContainer,
    composer: Composer,
) = runComposable(composer, changed) {
    // The key is "friends-" plus the id or "own", so userId 42 uses "friends-42" and null uses
    // "friends-own"; two routes therefore never share one view model in the same owner.
    val viewModel: UserListViewModel = viewModel(key = "friends-${userId ?: "own"}", factory = ViewModelFactory2(container, userId))
    // The snackbar helper is remembered, so the host and the error effect share one instance.
    val snackbar = rememberSnackbarHelper()
    val listState = rememberLazyListState()
    // The next page is asked for when the last rows come into view.
    LaunchedEffect(listState, viewModel) {
        // The flow yields a Boolean, and distinctUntilChanged passes on only its flips. With 20
        // items, index 17 in view gives 17 >= 17, which is true, while index 16 gives false. An
        // empty list gives false, since total is 0.
        snapshotFlow {
            val last = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
            val total = listState.layoutInfo.totalItemsCount
            total > 0 && last >= total - 3
        }.distinctUntilChanged().collect(EventCollector(viewModel, 0))
    }
    val actionError = viewModel.errorMessage.value
    // Keyed on the message, the effect runs once per new error text.
    LaunchedEffect(actionError) {
        if (actionError != null) {
            // Clearing errorMessage before showing it sets the key back to null, so the same text
            // coming again later still restarts the effect.
            viewModel.errorMessage.value = null
            snackbar.showMessage(actionError)
        }
    }
    // remember(viewModel) keeps one lambda per view model. The trailing Unit makes it a () -> Unit
    // instead of returning the launched Job.
    val reload = remember(viewModel) {
        { viewModel.viewModelScope.launch { viewModel.loadPage(reset = true) }; Unit }
    }
    Scaffold(
        topBar = { ScreenLambda2(viewModel, onBack, onUserSearch, onInvite, 0).invoke(currentComposer, 0) },
        snackbarHost = { SnackbarHost(snackbar.snackbar) },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            // The tab strip is shown only when hasFilter() is false.
            if (!viewModel.hasFilter()) {
                UiHelpers2.tabStrip(viewModel.selectedTab.intValue, listOf("Друзья", "Заявки", "Исходящие"), { tab ->
                    if (tab != viewModel.selectedTab.intValue) {
                        viewModel.selectedTab.intValue = tab
                        viewModel.users.value = emptyList()
                        viewModel.setLoading(true)
                        reload()
                    }
                })
            }
            // A pull sets refreshing before reload, and the indicator follows
            // viewModel.refreshing.
            PullToRefreshBox(
                isRefreshing = viewModel.refreshing.value,
                onRefresh = {
                    viewModel.setRefreshing(true)
                    reload()
                },
                modifier = Modifier.fillMaxSize(),
            ) {
                val users = viewModel.users.value
                val error = viewModel.pageError.value
                // Loading with no rows shows the spinner first, then an error gets its retry view,
                // then the empty header. Once rows exist the list stays on screen whatever the
                // error or loading state.
                when {
                    viewModel.isLoading && users.isEmpty() -> LoadingState(Modifier.fillMaxSize())
                    error != null && users.isEmpty() -> ErrorState(error, reload, Modifier.fillMaxSize())
                    users.isEmpty() -> titledHeader(
                        when {
                            // With a filter the empty text is always the friends one; otherwise
                            // tab 0 gives the friends text, tab 1 the incoming-requests text and
                            // any other tab the outgoing-requests text.
                            viewModel.hasFilter() || viewModel.selectedTab.intValue == 0 -> "Друзей пока нет"
                            viewModel.selectedTab.intValue == 1 -> "Нет входящих заявок"
                            else -> "Нет исходящих заявок"
                        },
                        null,
                        Modifier.fillMaxSize(),
                    )
                    else -> LazyColumn(Modifier.fillMaxSize(), state = listState) {
                        // Rows are keyed by userId, which LazyColumn requires to be unique across
                        // the list.
                        items(users, key = { it.userId }) { user -> FriendRow(user, viewModel, onOpenUser) }
                        // While isLoadingMore, the trailing spinner adds one to totalItemsCount,
                        // which the near-end flag above counts.
                        if (viewModel.isLoadingMore) {
                            item {
                                Box(Modifier.fillMaxWidth().padding(Dimens.contentPadding), contentAlignment = Alignment.Center) {
                                    CircularProgressIndicator()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/** A row of a friends list: name, @username, avatar, the friendship actions; a tap opens the user. */
@Composable
internal fun FriendRow(user: UserCardDto, viewModel: UserListViewModel, onOpenUser: (Any?) -> Unit) {
    // The headline uses displayname unless it is null or blank, then username, then an empty
    // string; displayname "  " with username "ann" shows "ann". supportingContent is null when
    // username is null, so ListItem leaves out that line. The click lambda is remembered per user
    // and onOpenUser, so the modifier gets the same callback across recompositions.
    ListItem(
        headlineContent = {
            Text(
                user.displayname?.takeIf { it.isNotBlank() } ?: user.username.orEmpty(),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        },
        supportingContent = user.username?.let { { Text("@$it", maxLines = 1) } },
        leadingContent = { UserCardContent(user, 0).invoke(currentComposer, 0) },
        trailingContent = { Row { ProfileItemsLambda(viewModel, 0, user).invoke(this, currentComposer, 0) } },
        modifier = Modifier.clickable(onClick = remember(user, onOpenUser) { UserIdCallback(onOpenUser, user, 0) as () -> Unit }),
    )
}
