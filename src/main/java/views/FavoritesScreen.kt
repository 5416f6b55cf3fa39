/*
 * Shows the people-search screen: a query field, a shortcut row when the query is a positive whole
 * number, and a pull-to-refresh area that shows an error, a spinner, a header or the result list.
 * Every search goes through run, which cancels the view model's current searchJob and launches a
 * DebouncedSearchJob in viewModelScope, so only the latest job is kept in searchJob. A
 * LaunchedEffect watches the last visible row and asks for the next page once the end of the list
 * is in view.
 */
package views
import app.ui.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.lifecycle.*

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.di.AppContainer
import app.theme.Dimens
import app.ui.components.TextInputField
import app.ui.screens.AppScreenContent
import app.ui.screens.DebouncedSearchJob
import app.ui.screens.UserAvatar
import app.ui.screens.UserSearchViewModel
import app.ui.screens.ViewModelFactory
import app.ui3.AppUtils
import app.ui3.LoadingState
import app.ui3.runComposable
import app.ui3.titledHeader
import com.brirevo.app.data.api.UserCardDto
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Route "user_search": people search by name, or by id — a number opens that user directly. The
 * search runs 300 ms after the last change; more results load at the end of the list, and the
 * list can be pulled to search again. A tap calls [onOpenUser] with the user's id.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun FavoritesScreen(
    changed: Int,
    onBack: () -> Unit,
    onOpenUser: (Any?) -> Unit,
    container: AppContainer,
    composer: Composer,
) = runComposable(composer, changed) {
    // The factory receives the container and 0; the view model outlives recomposition, so the
    // query and the results stay when the screen recomposes.
    val viewModel: UserSearchViewModel = viewModel(factory = ViewModelFactory(container, 0))
    // listState is remembered, so the scroll position holds across recompositions and the
    // end-of-list effect keeps watching one state.
    val listState = rememberLazyListState()
    // kind tells DebouncedSearchJob why it runs: 0 comes from reaching the list's end, 1 from a
    // query edit and 2 from pull-to-refresh. The job runs in viewModelScope rather than in the
    // composition, so it goes on if the screen leaves composition.
    val run: (Int) -> Unit = { kind ->
        viewModel.searchJob?.cancel()
        viewModel.searchJob = viewModel.viewModelScope.launch { DebouncedSearchJob(viewModel, kind).invoke(this) }
    }
    // users is read once per composition; the effect and the list below both use this list.
    val users = viewModel.users.value
    // Keyed on users.size, the effect restarts after each page arrives, so its collector checks
    // against the new list instead of the one it captured earlier.
    LaunchedEffect(listState, users.size) {
        // distinctUntilChanged lets through only changes of the last visible index. For example,
        // with 20 users and index 19 in view, hasMore true and no load or refresh running, run(0)
        // asks for more. An empty list, a load already running or a refresh stops it.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .distinctUntilChanged()
            .collect { last ->
                if (last != null && last >= users.size - 1 && users.isNotEmpty() && viewModel.hasMore.value &&
                    !viewModel.loadingMore.value && !viewModel.isRefreshing()) run(0)
            }
    }
    Scaffold(topBar = { AppScreenContent(0, onBack).invoke(currentComposer, 0) }) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            TextInputField(
                viewModel.query.value,
                { text ->
                    viewModel.query.value = text
                    // Each edit restarts the search, so quick typing cancels the earlier jobs and
                    // only the last one is kept.
                    run(1)
                },
                Modifier.fillMaxWidth().padding(Dimens.screenPadding),
                label = "Имя, логин или ID",
            )
            // The query is trimmed before toIntOrNull, so " 42 " gives 42 and a row that opens
            // user 42. "0", "-3", "4x" or a number beyond the Int range give no row.
            val id = viewModel.query.value.trim().toIntOrNull()
            if (id != null && id > 0) {
                Text(
                    "Открыть пользователя #$id",
                    color = MaterialTheme.colorScheme.primary,
                    modifier = Modifier.fillMaxWidth().clickable { onOpenUser(id) }.padding(horizontal = Dimens.screenPadding, vertical = Dimens.spacing),
                )
            }
            // A pull calls run(2), and the indicator stays visible while isRefreshing() returns
            // true.
            PullToRefreshBox(isRefreshing = viewModel.isRefreshing(), onRefresh = { run(2) }, modifier = Modifier.fillMaxSize()) {
                val error = viewModel.errorMessage.value
                // The branches are checked in order. An error is shown only when no users are
                // loaded, so results already on screen stay in the list. With no results and no
                // refresh, a trimmed query of two or more characters such as "ab" gives the
                // no-results header, while "a" or an empty query gives the start header.
                when {
                    error != null && users.isEmpty() -> Text(error, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(Dimens.screenPadding))
                    users.isEmpty() && viewModel.isRefreshing() -> LoadingState()
                    users.isEmpty() && viewModel.query.value.trim().length >= 2 -> titledHeader("Никого не нашлось", "Попробуйте другое имя")
                    users.isEmpty() -> titledHeader("Поиск людей", "Введите не меньше двух букв")
                    else -> LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
                        // LazyColumn needs unique keys, so users must not repeat a userId. Keying
                        // by id keeps each row tied to its user as pages are appended.
                        items(users, key = { it.userId }) { user ->
                            FoundUserRow(user) { onOpenUser(user.userId) }
                            HorizontalDivider()
                        }
                        // The trailing spinner counts as an item, so while more is loading the
                        // last visible index can go past users.size - 1; the effect's >= check
                        // still holds.
                        if (viewModel.loadingMore.value) {
                            item { LoadingState() }
                        }
                    }
                }
            }
        }
    }
}

/** One found user: avatar, display name and login. */
@Composable
private fun FoundUserRow(user: UserCardDto, onClick: () -> Unit) {
    // The whole row is the click target; padding is applied after clickable, so the padded area
    // responds to taps too.
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = Dimens.screenPadding, vertical = Dimens.spacing),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Dimens.spacingMedium),
    ) {
        UserAvatar(user)
        // weight(1f) gives the text column the row's width left after the avatar.
        Column(Modifier.weight(1f)) {
            // The name falls back from displayname to username to "#" plus the id, so a user 7
            // with neither shows "#7"; stripHtml is applied to whichever is shown.
            Text(AppUtils.stripHtml(user.displayname ?: user.username ?: "#${user.userId}"), style = MaterialTheme.typography.bodyLarge)
            // The @login line is left out when username is null or blank.
            if (!user.username.isNullOrBlank()) {
                Text("@${user.username}", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }
}
