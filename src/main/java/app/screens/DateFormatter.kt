/*
 * Hosts the profile page inside a composition and runs the profile's one-off actions in a
 * coroutine. profileTabs passes the composer and change mask to runComposable, which calls
 * ProfilePage with the given callbacks after narrowing or dropping some of them. runAction stands
 * alone: it needs only a scope, a completion callback and a SnackbarHelper, and reports each
 * action's outcome through one or the other.
 */
package app.screens
import screens.*

import androidx.compose.runtime.Composer
import app.complaint.SnackbarHelper
import app.di.AppContainer
import app.ui3.runComposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import screens.ProfilePage

/** A holder the shrinker merged: the profile page in compiled form and the profile's action runner. */
object DateFormatter {
    /**
     * The profile page of [userId] in compiled form (restarted by app.profile.ProfileTabsContent),
     * with the callbacks of both routes, "profile" and "user/{userId}"; a null callback leaves its
     * button out. [own] adds the own profile's top-bar buttons (subscriptions, profile editor);
     * [commentId] opens the wall at a comment.
     */
    @JvmStatic
    fun profileTabs(
        container: AppContainer,
        userId: Int,
        own: Boolean,
        onBack: (() -> Unit)?,
        onOpenPost: (Any?) -> Unit,
        onOpenChat: ((Any?) -> Unit)?,
        onSubs: (() -> Unit)?,
        onOpenFriends: (Any?) -> Unit,
        onSettings: (() -> Unit)?,
        onEditProfile: (() -> Unit)?,
        onGifts: (Any?) -> Unit,
        onOpenUser: (Any?) -> Unit,
        onWriteDiary: (() -> Unit)?,
        commentId: Int?,
        composer: Composer,
        changed: Int,
        @Suppress("UNUSED_PARAMETER") changed1: Int,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) = runComposable(composer, changed) {
        // Edit and subscriptions callbacks survive only when own is true, so another user's page
        // never gets them. onOpenChat's Any? parameter is wrapped into an Int-taking lambda, and a
        // null callback stays null.
        ProfilePage(
            container = container,
            profileId = userId,
            commentId = commentId,
            onBack = onBack,
            onOpenPost = { onOpenPost(it) },
            onOpenUser = { onOpenUser(it) },
            onOpenFriends = { onOpenFriends(it) },
            onOpenGifts = { onGifts(it) },
            onOpenChat = onOpenChat?.let { open -> { convoId: Int -> open(convoId) } },
            onSettings = onSettings,
            onEditProfile = onEditProfile?.takeIf { own },
            onSubs = onSubs?.takeIf { own },
            onWriteDiary = onWriteDiary,
        )
    }

    /**
     * Runs [action] in [scope]: when it succeeds [onDone] runs (the profile reloads), a failure goes
     * to the snackbar.
     */
    @JvmStatic
    fun runAction(scope: CoroutineScope, onDone: () -> Unit, session: SnackbarHelper, action: suspend () -> Unit) {
        // launch returns at once, so the caller is not suspended while the action runs.
        scope.launch {
            // Any throwable from action becomes a failure, so onDone runs only when action returns
            // normally.
            runCatching { action() }
                .onSuccess { onDone() }
                .onFailure { session.showError(it) }
        }
    }
}
