/*
 * Shows a user's profile by handing every argument to ProfilePage, with no settings entry because
 * onSettings is null.
 */
package screens

import androidx.compose.runtime.Composer
import app.di.AppContainer
import app.ui3.runComposable

/**
 * Route "user/{userId}?commentId": another user's profile (or the own one, reached from a link).
 * [commentId] (a wall comment a link points at) opens the wall. The header's buttons open the
 * conversation with the user, the user's friends and the gift catalogue; posts and authors open
 * through [onOpenPost] and [onOpenUser].
 */
fun UserCommentScreen(
    container: AppContainer,
    userId: Int,
    onBack: () -> Unit,
    onOpenPost: (Any?) -> Unit,
    onOpenChat: (Any?) -> Unit,
    onOpenFriends: (Any?) -> Unit,
    onOpenGifts: (Any?) -> Unit,
    onOpenUser: (Any?) -> Unit,
    commentId: Int?,
    composer: Composer,
    changed: Int,
) = runComposable(composer, changed) {
    // Each navigation callback is wrapped in a new lambda that forwards its argument unchanged.
    // onBack is passed through as it is.
    ProfilePage(
        container = container,
        profileId = userId,
        commentId = commentId,
        onBack = onBack,
        onOpenPost = { onOpenPost(it) },
        onOpenUser = { onOpenUser(it) },
        onOpenFriends = { onOpenFriends(it) },
        onOpenGifts = { onOpenGifts(it) },
        onOpenChat = { onOpenChat(it) },
        onSettings = null,
    )
}
