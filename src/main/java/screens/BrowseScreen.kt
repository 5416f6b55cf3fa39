/*
 * Builds the search screen from a SearchViewModel. Each change in the text field goes to the view
 * model through a callback object, and the three result groups are read back from its state on
 * every recomposition. The body picks the first matching state in order: loading, error, no
 * results for a query of two or more characters, the starting prompt, or the list. Loading and
 * error states replace the screen only while all three groups are empty. Each non-empty group gets
 * a header, rows drawn by ResultRow, and a more item while the view model reports further pages.
 */
package screens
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.viewmodel.compose.viewModel
import app.complaint.DateFormatter
import app.di.AppContainer
import app.search.ui.SearchTabContent
import app.search.ui.SearchViewModel
import app.search.ui.TabPlaceholderContent
import app.theme.Dimens
import app.ui.components.TextInputField
import app.ui.screens.ActionCallbacks
import app.ui.screens.AppScreenContent
import app.ui.screens.UserAvatar
import app.ui.screens.ViewModelFactory
import app.ui3.AppUtils
import app.ui3.CommonHelpers
import app.ui3.LoadingState
import app.ui3.runComposable
import app.ui3.titledHeader

/**
 * Route "search": one query over people, blog records and communities (300 ms after the last
 * change), each group with its own "more" button. A tap calls [onOpenUser], [onOpenPost] or
 * [onOpenGroup] with the id.
 */
fun BrowseScreen(
    container: AppContainer,
    onBack: () -> Unit,
    onOpenUser: (Any?) -> Unit,
    onOpenPost: (Any?) -> Unit,
    onOpenGroup: (Any?) -> Unit,
    composer: Composer,
    changed: Int,
) = runComposable(composer, changed) {
    // Obtained through the container's factory and scoped to the screen's owner, so the query and
    // the results survive recomposition.
    val viewModel: SearchViewModel = viewModel(factory = ViewModelFactory(container, 12))
    // A callable wrapper around the view model; the text field's change handler invokes it with
    // each new text.
    val onQuery = ActionCallbacks(viewModel, 15)
    // The top bar is a composable object carrying the back action, invoked with the current
    // composer.
    Scaffold(topBar = { AppScreenContent(17, onBack).invoke(currentComposer, 0) }) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            TextInputField(
                viewModel.query.value,
                { onQuery(it) },
                Modifier.fillMaxWidth().padding(Dimens.screenPadding),
                label = "Люди, записи, сообщества",
            )
            val users = viewModel.users
            val blogs = viewModel.blogs
            val groups = viewModel.groups
            val error = viewModel.errorMessage.value
            // True only when every group is empty. Once any result exists, a running load or an
            // error no longer hides the list.
            val nothing = users.isEmpty() && blogs.isEmpty() && groups.isEmpty()
            when {
                // Order matters. For example, a one-letter query with no results, no load and no
                // error falls through to the prompt, while a two-letter query in the same state
                // shows "nothing found".
                viewModel.isLoading.value && nothing -> LoadingState()
                error != null && nothing -> Text(error, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(Dimens.screenPadding))
                nothing && viewModel.currentQuery().length >= 2 -> titledHeader("Ничего не найдено", "Попробуйте другой запрос")
                nothing -> titledHeader("Поиск", "Введите не меньше двух букв")
                else -> LazyColumn(Modifier.fillMaxSize(), contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = Dimens.screenPadding)) {
                    if (users.isNotEmpty()) {
                        item(key = "people", content = TabPlaceholderContent.people)
                        // Each key carries a group letter, so a user and a record with the same
                        // numeric id, say u42 and b42, don't clash in the LazyColumn.
                        items(users, key = { "u${it.userId}" }) { user ->
                            ResultRow(onClick = { onOpenUser(user.userId) }, leading = { UserAvatar(user) },
                                title = AppUtils.stripHtml(user.displayname ?: user.username ?: "#${user.userId}"),
                                subtitle = user.username?.let { "@$it" })
                        }
                        // The more item is added only while the view model reports another page
                        // for this group.
                        if (viewModel.usersHasMore) item(key = "people_more", content = SearchTabContent.morePeople(viewModel))
                    }
                    if (blogs.isNotEmpty()) {
                        item(key = "records", content = TabPlaceholderContent.records)
                        items(blogs, key = { "b${it.blogentryId}" }) { blog ->
                            ResultRow(onClick = { onOpenPost(blog.blogentryId) }, leading = null,
                                title = AppUtils.stripHtml(blog.title ?: "Запись #${blog.blogentryId}"),
                                subtitle = listOfNotNull(blog.username, DateFormatter.formatDate(blog.date).ifBlank { null }).joinToString(" · "))
                        }
                        // Like the people group, the more item appears only when the view model
                        // says more records exist.
                        if (viewModel.blogsHasMore) item(key = "records_more", content = SearchTabContent.moreRecords(viewModel))
                    }
                    if (groups.isNotEmpty()) {
                        item(key = "communities", content = TabPlaceholderContent.communities)
                        items(groups, key = { "g${it.groupId}" }) { group ->
                            ResultRow(onClick = { onOpenGroup(group.groupId) }, leading = { CommonHelpers.Avatar(group.photo, group.title) },
                                title = AppUtils.stripHtml(group.title ?: "Сообщество #${group.groupId}"),
                                subtitle = "Участников: ${group.memberCount}")
                        }
                        // The communities group follows the same rule: a more item only while
                        // further pages exist.
                        if (viewModel.groupsHasMore) item(key = "communities_more", content = SearchTabContent.moreCommunities(viewModel))
                    }
                }
            }
        }
    }
}

/** One found person, record or community: its picture, title and a line under it. */
@Composable
private fun ResultRow(onClick: () -> Unit, leading: (@Composable () -> Unit)?, title: String, subtitle: String?) {
    // The whole row is the tap target; the padding sits inside the clickable, so it responds to
    // taps too.
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = Dimens.spacing),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Dimens.spacingMedium),
    ) {
        // Records pass no leading content, so their text starts at the row's edge.
        leading?.invoke()
        // The weight lets the text take all the width left after the picture, and long titles wrap
        // to at most two lines.
        Column(Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.bodyLarge, maxLines = 2, overflow = TextOverflow.Ellipsis)
            // A null or blank subtitle is skipped, leaving only the title line.
            if (!subtitle.isNullOrBlank()) {
                Text(subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }
}
