/*
 * Draws the header of a profile screen as one lazy-list item: avatar, names, friend count, points,
 * dates and status come from a single ProfileDto, followed by a row of action buttons and a tab
 * strip. All data, callbacks and shared state arrive through the constructor, and the composable
 * invoke reads them on each composition. Which controls appear depends on two checks: whether
 * isSelf is true and whether viewModel.isProfileHidden() reports a hidden profile. The chosen tab
 * index lives in the caller's MutableIntState, so this item and the list below it read and write
 * the same value.
 */
package app.profile
import na.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import t7.*

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.brirevo.app.R
import com.brirevo.app.data.api.ProfileDto
import kotlinx.coroutines.CoroutineScope
import app.theme.Dimens
import na.DateFormatter
import app.ui3.CommonHelpers
import app.ui3.UiHelpers
import t7.ProfileNameText
import app.di.AppContainer
import app.complaint.SnackbarHelper

/**
 * The nullable callbacks act as switches: when onFriendsClick or onMoreClick is null, its controls
 * are left out. userId, not a field of the profile, is the id passed to every callback and action.
 */
class ProfileHeaderItem(
    val profile: ProfileDto,
    val appContainer: AppContainer,
    val snackbarHelper: SnackbarHelper,
    val viewModel: ProfileViewModel2,
    val onFriendsClick: ((Int) -> Unit)?,
    val userId: Int,
    val onMoreClick: (() -> Unit)?,
    val scope: CoroutineScope,
    val onAction: (String) -> Unit,
    val onMenuClick: (Int) -> Unit,
    val selectedTab: MutableIntState
) {
    /**
     * Declared as an operator extension on LazyItemScope, so inside an item block an instance can
     * be called like a composable function.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        val p = profile
        Row(
            horizontalArrangement = Arrangement.spacedBy(Dimens.headerSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            CommonHelpers.Avatar(
                url = p.photo,
                contentDescription = p.displayname,
                size = Dimens.avatarSize
            )

            Column {
                // A null username becomes an empty string here and in the handle line below, so
                // that line shows just "@".
                ProfileNameText(
                    text = p.displayname,
                    username = p.username ?: "",
                    style = MaterialTheme.typography.headlineSmall
                )

                Text(
                    text = "@${p.username ?: ""}",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )

                // The clickable count appears only when friendsTotal is above zero and a callback
                // exists; for example, a null or 0 total hides it.
                if (p.friendsTotal != null && (p.friendsTotal ?: 0) > 0 && onFriendsClick != null) {
                    Text(
                        text = "Друзей: ${p.friendsTotal}",
                        modifier = Modifier.clickable { onFriendsClick(userId) },
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.labelLarge
                    )
                }

                // isSelf is nullable and only true counts as the user's own profile. The later
                // checks use != true, so null is handled as someone else's profile throughout.
                if (p.isSelf == true) {
                    val pointsText = stringResource(
                        R.string.cd_userpoints,
                        p.userpoints
                    )
                    Text(
                        text = pointsText,
                        modifier = Modifier.semantics { contentDescription = pointsText },
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelLarge
                    )
                }

                // When DateFormatter.format returns null, the let block is skipped and the whole
                // line is omitted; the same holds for the last-login line.
                DateFormatter.format(p.signupDate)?.let {
                    Text(
                        "На сайте с $it",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                DateFormatter.format(p.lastLoginDate)?.let {
                    Text(
                        "Был(а) в сети: $it",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }

                // Trimming first means a status of only spaces ends up empty and the status line
                // is hidden.
                val status = p.userStatus?.trim()?.toString() ?: ""
                if (status.isNotEmpty()) {
                    val statusText = buildString {
                        append(status)
                        // The date suffix is added only when the status date formats to a value;
                        // otherwise the line holds only the status text.
                        DateFormatter.format(p.statusDate)?.let { d -> append(" · $d") }
                    }
                    Text(
                        statusText,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }

        Spacer(Modifier.height(Dimens.sectionSpacing))

        if (p.isSelf != true) {
            // Shown for any profile not marked as the user's own. The lambda lets that row reload
            // the profile through the view model.
            DateFormatter.ActionsRow(
                appContainer,
                p,
                snackbarHelper,
                { viewModel.loadProfile() }
            )
        }

        // Кнопки действий: для своего профиля — друзья и настройки, для чужого — если профиль не скрыт
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(Dimens.actionSpacing),
            verticalAlignment = Alignment.Top
        ) {
            if (p.isSelf == true) {
                if (onFriendsClick != null) {
                    // On the user's own profile the friends button needs only the callback, with
                    // no check on friendsTotal.
                    IconButton(onClick = { onFriendsClick(userId) }) {
                        Icon(Icons.Filled.Person, contentDescription = null)
                    }
                }
                if (onMoreClick != null) {
                    Button(onClick = onMoreClick) {
                        Icon(Icons.Filled.Settings, contentDescription = null)
                    }
                }
            } else if (!viewModel.isProfileHidden()) {
                // For other users the friends button also requires a positive friendsTotal,
                // matching the clickable count above.
                if (onFriendsClick != null && (p.friendsTotal ?: 0) > 0) {
                    IconButton(onClick = { onFriendsClick(userId) }) {
                        Icon(Icons.Filled.Person, contentDescription = null)
                    }
                }
                // LaunchUserAction returns the click handler itself, built during composition from
                // the scope, userId and onAction.
                IconButton(
                    onClick = LaunchUserAction(scope, appContainer, userId, onAction, snackbarHelper)
                ) {
                    Icon(Icons.Filled.Email, contentDescription = null)
                }
                // The icon and the toggle action are both built from this one captured value, so
                // they always agree. Neither changes until this item is composed again with a new
                // profile.
                val subscribed = p.isSubscribed == true
                IconButton(
                    onClick = ToggleSubscriptionAction(
                        scope,
                        subscribed,
                        appContainer,
                        userId,
                        viewModel,
                        snackbarHelper
                    )
                ) {
                    Icon(
                        if (subscribed) Icons.Filled.Check else Icons.Filled.Add,
                        contentDescription = null
                    )
                }
                // The menu callback receives userId and is offered only for visible profiles of
                // other users.
                IconButton(onClick = { onMenuClick(userId) }) {
                    Icon(Icons.Filled.MoreVert, contentDescription = null)
                }
            }
        }

        // Вкладки показываются, пока профиль не скрыт
        if (!viewModel.isProfileHidden()) {
            // The titles are listed as about, wall and blog, so those tabs map to indexes 0, 1 and
            // 2. Writing the index back into selectedTab updates shared state, which the caller
            // also reads.
            UiHelpers.ProfileTabs(
                selectedTab = selectedTab.intValue,
                titles = listOf(
                    stringResource(R.string.profile_tab_about),
                    stringResource(R.string.profile_tab_wall),
                    stringResource(R.string.profile_tab_blog)
                ),
                onTabSelected = { selectedTab.intValue = it }
            )
        }
    }
}
