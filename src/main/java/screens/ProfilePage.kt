/*
 * Draws a user's profile from a ProfileViewModel2 keyed by the profile id, so each profile keeps
 * its own loaded state. Screen-local state (the tab, the menu, the report dialog and the blocked
 * flag) lives in remember. The profile, wall and blog data are read from the view model on every
 * recomposition. Until a profile exists the body shows an error or a loading state; after that it
 * shows a lazy column with the header item and one tab's items, built by the about, wall and blog
 * extensions on LazyListScope. The report dialog is drawn outside the scaffold while its flag is
 * set.
 */
package screens
import app.ui.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.lifecycle.*

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.comments2.CommentComposerViewModel
import app.complaint.ComplaintUtils
import app.di.AppContainer
import app.profile.ChangeFlagContinuation
import app.profile.ProfileHeaderItem
import app.profile.ProfileTitleContent
import app.profile.ProfileViewModel2
import app.theme.Dimens
import app.ui.components.TextInputField
import app.ui3.ErrorState
import app.ui3.LoadingState
import app.ui3.AppUtils.profileUrl
import app.ui3.rememberSnackbarHelper
import app.ui3.sectionTitle
import app.ui3.AppUtils.stripHtml
import app.ui3.AppUtils.unescapeHtml
import coil.compose.AsyncImage
import com.brirevo.app.R
import com.brirevo.app.data.api.CommentDto

/**
 * A user's profile page, the own one ("profile") or another user's ("user/{userId}"): the header
 * (photo, names, dates, status, friendship, message, subscribe, menu), then the tabs "О себе"
 * (fields and gifts), "Стена" (the wall's comments and the composer) and "Блог" (the diary by
 * category). A hidden profile shows only its header.
 */
@Composable
internal fun ProfilePage(
    container: AppContainer,
    profileId: Int,
    commentId: Int?,
    onBack: (() -> Unit)?,
    onOpenPost: (Int) -> Unit,
    onOpenUser: (Int) -> Unit,
    onOpenFriends: (Int) -> Unit,
    onOpenGifts: (Int) -> Unit,
    onOpenChat: ((Int) -> Unit)?,
    onSettings: (() -> Unit)?,
    onEditProfile: (() -> Unit)? = null,
    onSubs: (() -> Unit)? = null,
    onWriteDiary: (() -> Unit)? = null,
) {
    // The key gives each profile id its own view model in the store, so moving from one user's
    // page to another's never reuses the first user's data. The initializer, and so the commentId,
    // is used only when that view model is first created.
    val viewModel: ProfileViewModel2 = viewModel(key = "profile-$profileId") { ProfileViewModel2(container, profileId, commentId) }
    val snackbar = rememberSnackbarHelper()
    val scope = rememberCoroutineScope()
    // A wall link opens the wall tab.
    val selectedTab = remember { mutableIntStateOf(if (commentId != null && commentId > 0) 1 else 0) }
    val menuOpen = remember { mutableStateOf(false) }
    val reportOpen = remember { mutableStateOf(false) }
    // Shared by the top bar's menu and the launched effect below, so both read and change the same
    // flag.
    val blocked = remember { mutableStateOf(false) }
    // Back on the page (from the gift shop or the editor) it loads anew.
    app.ui3.ReloadWhenShownAgain { viewModel.load() }
    val profile = viewModel.profile
    // False while the profile is null, so the effect's first argument stays false until the
    // profile loads, and for the own profile it stays false after.
    val isSelf = profile?.isSelf == true
    // Keying on whether a profile exists makes the effect run again once the profile arrives, this
    // time with the real own-or-other answer.
    LaunchedEffect(profileId, isSelf, profile != null) {
        ChangeFlagContinuation(profile != null && !isSelf, blocked, container, profileId).invoke(this)
    }
    val wall = viewModel.commentList
    val status = wall.statusText
    // Keyed on the status text, so each new wall status shows once and the same text does not show
    // again.
    LaunchedEffect(status) { snackbar.showMessage(status) }
    val context = LocalContext.current
    Scaffold(
        // The title, the own profile's editor and subscriptions, share, another user's menu
        // (comment subscription, report, block).
        topBar = {
            ProfileTitleContent(
                viewModel, onBack != null, onBack, onEditProfile, profileId, context, onSubs,
                menuOpen, wall, scope, container, snackbar, reportOpen, blocked,
            ).invoke(currentComposer, 0)
        },
        snackbarHost = { SnackbarHost(snackbar.hostState) },
    ) { padding ->
        val error = viewModel.error
        when {
            // The error page replaces only an empty screen; once a profile is loaded, a later
            // error does not hide it. Retry calls loadProfile, not the full load.
            profile == null && error != null -> ErrorState(error, { viewModel.loadProfile() }, Modifier.padding(padding))
            profile == null -> LoadingState(Modifier.padding(padding))
            else -> LazyColumn(
                modifier = Modifier.fillMaxSize().padding(padding),
                contentPadding = PaddingValues(Dimens.screenPadding),
                verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
            ) {
                item {
                    // The header receives the tab state, so switching tabs there recomposes the
                    // items below. The chat callback narrows the conversation id with toInt, and
                    // with no chat action, as on the own page, it does nothing.
                    val header = ProfileHeaderItem(
                        profile,
                        container,
                        snackbar,
                        viewModel,
                        onOpenFriends,
                        profileId,
                        onSettings,
                        scope,
                        { convoId -> onOpenChat?.invoke(convoId.toInt()) },
                        { menuOpen.value = true },
                        selectedTab,
                    )
                    with(header) { invoke() }
                }
                // A hidden profile replaces all three tabs with the closed notice; the header
                // above still draws.
                if (viewModel.isProfileHidden()) {
                    item {
                        Column {
                            Text(stringResource(R.string.profile_closed), style = MaterialTheme.typography.titleMedium)
                            Text(
                                stringResource(R.string.profile_closed_subtitle),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                        }
                    }
                } else {
                    // Any index other than 0 or 1 falls through to the blog tab.
                    when (selectedTab.intValue) {
                        0 -> aboutTab(viewModel, profileId, isSelf, onOpenGifts, onOpenUser)
                        1 -> wallTab(wall, onOpenUser)
                        else -> blogTab(viewModel, onOpenPost, onWriteDiary)
                    }
                }
            }
        }
    }
    // Needs a loaded profile for the username in the url. The flag clears on dismiss and on
    // success alike, closing the dialog either way.
    if (reportOpen.value && profile != null) {
        ComplaintUtils.ComplaintDialog(
            repository = container,
            url = profileUrl(profileId, profile.username),
            userName = profile.username,
            userId = profileId,
            onDismiss = { reportOpen.value = false },
            onSuccess = { reportOpen.value = false },
            snackbarHelper = snackbar,
        )
    }
}

/** "О себе": the filled-in profile fields, then the gifts. */
private fun LazyListScope.aboutTab(
    viewModel: ProfileViewModel2,
    profileId: Int,
    isSelf: Boolean,
    onOpenGifts: (Int) -> Unit,
    onOpenUser: (Int) -> Unit,
) {
    // Each category adds its title and then only the fields with a non-blank value, so a category
    // with nothing filled in shows just its title.
    for (category in viewModel.fieldCategories) {
        item(key = "cat-${category.catId}") { sectionTitle(category.title ?: "") }
        // Fields are keyed by field id across all categories, so the same field id in two
        // categories would clash.
        items(category.fields.filter { !it.displayValue.isNullOrBlank() }, key = { "field-${it.fieldId}" }) { field ->
            Column {
                Text(field.title ?: "", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelMedium)
                Text(stripHtml(unescapeHtml(field.displayValue)), style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
    item(key = "gifts") {
        Column(verticalArrangement = Arrangement.spacedBy(Dimens.small)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("Подарки", Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
                // The own profile links to the gift catalogue and another user's profile to giving
                // a gift; both pass this profile's id.
                TextButton(onClick = { onOpenGifts(profileId) }) { Text(if (isSelf) "Каталог подарков" else "Подарить") }
            }
            val received = viewModel.receivedGifts
            if (received.isEmpty()) {
                Text("Пока нет подарков", color = MaterialTheme.colorScheme.onSurfaceVariant)
            } else {
                Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing)) {
                    for (gift in received) {
                        // A gift without a sender is drawn but not clickable; one with a sender
                        // opens that sender's profile.
                        Column(
                            Modifier.clickable(enabled = gift.from != null) { gift.from?.let { onOpenUser(it.id) } },
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // The thumbnail is used when present, otherwise the full image; the
                            // gift's message doubles as the picture's description.
                            AsyncImage(model = gift.thumbUrl ?: gift.imageUrl, contentDescription = gift.message, modifier = Modifier.size(Dimens.giftImageSize))
                            gift.from?.name?.let { Text(it, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.labelSmall) }
                        }
                    }
                }
            }
            val sent = viewModel.sentGifts
            // Sent gifts show only on the own page, and only when there is at least one.
            if (isSelf && sent.isNotEmpty()) {
                Text("Подаренные", style = MaterialTheme.typography.titleSmall)
                Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing)) {
                    for (gift in sent) {
                        // A sent gift opens its recipient, and it is not clickable when the
                        // recipient is missing.
                        Column(
                            Modifier.clickable(enabled = gift.to != null) { gift.to?.let { onOpenUser(it.id) } },
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            AsyncImage(model = gift.thumbUrl ?: gift.imageUrl, contentDescription = gift.message, modifier = Modifier.size(Dimens.giftImageSize))
                            gift.to?.name?.let { Text(it, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.labelSmall) }
                        }
                    }
                }
            }
        }
    }
}

/** "Стена": the wall's comments (a tap on an author opens the user), more on demand, the composer. */
private fun LazyListScope.wallTab(wall: CommentComposerViewModel, onOpenUser: (Int) -> Unit) {
    // The composer comes before the comments. Every keystroke goes to the wall model as a draft,
    // and the field shows the model's text back.
    item(key = "composer") {
        Column(verticalArrangement = Arrangement.spacedBy(Dimens.small)) {
            TextInputField(
                value = wall.editText,
                onValueChange = { wall.saveDraft(it) },
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(R.string.comment_placeholder_wall),
                singleLine = false,
            )
            // The error line shows only while the wall model holds an error text.
            wall.errorText?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // Sending is enabled only for non-blank text and while no post is in flight, which
            // prevents a second submit of the same text.
            OutlinedButton(onClick = { wall.submit() }, enabled = wall.editText.isNotBlank() && !wall.isPosting) {
                Text(if (wall.isPosting) "…" else "Отправить")
            }
        }
    }
    val comments = wall.comments
    // The empty notice is added only when no comments are loaded; the items call below then adds
    // nothing.
    if (comments.isEmpty()) {
        item(key = "empty") {
            Column {
                Text(stringResource(R.string.empty_wall), style = MaterialTheme.typography.titleSmall)
                Text(stringResource(R.string.empty_comments_sub), color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }
    items(comments, key = { "comment-${it.commentId}" }) { comment -> WallComment(comment, onOpenUser) }
    // The more button shows only while fewer comments are loaded than the server total. For
    // example, 20 of 35 shows it and 35 of 35 hides it.
    if (comments.isNotEmpty() && comments.size < wall.totalCount) {
        item(key = "more") {
            // Disabled during a load, and its label changes to the loading text until the load
            // ends.
            TextButton(onClick = { wall.loadMoreIfNeeded() }, enabled = !wall.isLoadingMore) {
                Text(stringResource(if (wall.isLoadingMore) R.string.comment_loading else R.string.comment_load_more))
            }
        }
    }
}

/**
 * One wall comment: a tappable author name, its date, the body as plain text and a divider below.
 */
@Composable
private fun WallComment(comment: CommentDto, onOpenUser: (Int) -> Unit) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(2.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            val author = comment.author
            Text(
                author?.displayname?.takeIf { it.isNotBlank() } ?: author?.username ?: "user#${comment.authorUserId}",
                modifier = Modifier.weight(1f).clickable(enabled = comment.authorUserId > 0) { onOpenUser(comment.authorUserId) },
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.titleSmall,
            )
            Text(
                app.complaint.DateFormatter.formatDate((comment.date as? Number)?.toLong() ?: (comment.date as? String)?.toLongOrNull()),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall,
            )
        }
        // The body is unescaped and then stripped of HTML before it is shown.
        Text(stripHtml(unescapeHtml(comment.body)), style = MaterialTheme.typography.bodyMedium)
        HorizontalDivider()
    }
}

/** "Блог": the categories, then the entries (a tap opens the post); the own diary can be written to. */
private fun LazyListScope.blogTab(viewModel: ProfileViewModel2, onOpenPost: (Int) -> Unit, onWriteDiary: (() -> Unit)?) {
    // The write button shows only when a diary action is given; MainScreen passes one for the own
    // profile.
    if (onWriteDiary != null) {
        item(key = "write") { OutlinedButton(onClick = onWriteDiary) { Text("Написать в дневник") } }
    }
    val categories = viewModel.blogCategories
    // Chips appear only when the profile has blog categories. The Все chip stands for the null
    // page, and each other chip for its category id.
    if (categories.isNotEmpty()) {
        item(key = "cats") {
            Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(Dimens.small)) {
                // Selection is compared against the view model's page, so the chosen chip changes
                // only after selectPage updates it.
                FilterChip(selected = viewModel.page == null, onClick = { viewModel.selectPage(null) }, label = { Text("Все") })
                for (category in categories) {
                    FilterChip(
                        selected = viewModel.page == category.catId,
                        onClick = { viewModel.selectPage(category.catId) },
                        label = { Text(category.title ?: "#${category.catId}") },
                    )
                }
            }
        }
    }
    val blogs = viewModel.blogs
    // The empty text waits for loading to end, so an empty list during a load shows nothing rather
    // than "Блог пуст".
    if (blogs.isEmpty() && !viewModel.loading) {
        item(key = "blog-empty") { Text("Блог пуст", color = MaterialTheme.colorScheme.onSurfaceVariant) }
    }
    items(blogs, key = { "blog-${it.blogentryId}" }) { entry ->
        Column(
            Modifier.fillMaxWidth().clickable { onOpenPost(entry.blogentryId) },
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            // A null or blank title falls back to "Без названия".
            Text(entry.title?.takeIf { it.isNotBlank() } ?: "Без названия", style = MaterialTheme.typography.titleMedium)
            // An empty formatted date is dropped, so the meta line is the date, the category, both
            // joined by a dot, or nothing at all.
            val meta = listOfNotNull(app.complaint.DateFormatter.formatDate(entry.date).ifEmpty { null }, entry.catTitle)
            if (meta.isNotEmpty()) {
                Text(meta.joinToString(" · "), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
            }
            // The body preview is unescaped and stripped the same way as wall comments.
            val preview = stripHtml(unescapeHtml(entry.body))
            // The preview is cut at four lines and skipped when nothing but tags or spaces
            // remains.
            if (preview.isNotBlank()) Text(preview, maxLines = 4, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyMedium)
            HorizontalDivider(Modifier.padding(top = Dimens.small))
        }
    }
}
