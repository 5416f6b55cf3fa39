/*
 * Shows the signed-in user's own profile page. The user id comes from the observed session user,
 * or from the stored current id while the session is not ready. Until either exists, a full-size
 * loading state shows; because the session flow is collected, the screen recomposes into
 * ProfilePage as soon as an id appears. The untyped navigation callbacks are wrapped into the
 * page's Int callbacks. No back or chat action is passed, so the page draws neither.
 */
package screens
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.di.AppContainer
import app.ui3.LoadingState
import app.ui3.runComposable

/**
 * Route "profile": the signed-in user's own profile. Besides the page itself, the top bar opens the
 * profile editor and the subscriptions; the header's buttons open the friends and the settings;
 * the blog tab writes to the diary.
 */
fun MainScreen(
    container: AppContainer,
    onOpenPost: (Any?) -> Unit,
    onSubs: () -> Unit,
    onOpenFriends: (Any?) -> Unit,
    onSettings: () -> Unit,
    onEditProfile: () -> Unit,
    onGifts: (Any?) -> Unit,
    onOpenUser: (Any?) -> Unit,
    onWriteDiary: () -> Unit,
    composer: Composer,
    changed: Int,
) = runComposable(composer, changed) {
    // The session's user, or the id kept from the last sign-in while the session restores.
    val user = container.getSession().userState.collectAsState().value
    val userId = user?.userId ?: container.getCurrentUserId()
    // Null only when the session has no user and no id was kept from an earlier sign-in.
    if (userId == null) {
        Box(Modifier.fillMaxSize()) { LoadingState() }
    } else {
        // A null commentId makes the page open on the about tab.
        ProfilePage(
            container = container,
            profileId = userId,
            commentId = null,
            onBack = null,
            onOpenPost = { onOpenPost(it) },
            onOpenUser = { onOpenUser(it) },
            onOpenFriends = { onOpenFriends(it) },
            onOpenGifts = { onGifts(it) },
            onOpenChat = null,
            onSettings = onSettings,
            onEditProfile = onEditProfile,
            onSubs = onSubs,
            onWriteDiary = onWriteDiary,
        )
    }
}
