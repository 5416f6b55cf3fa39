/*
 * Turns a notification or a raw link into navigation: DeepLinkParser classifies the url, and each
 * target kind becomes a route string on navController, with commentId -1 when the link names none.
 * Targets that need a login resolved first launch in scope and navigate only after the lookup
 * succeeds. External links leave the app through ShopActionDispatcher. Being a function object,
 * the handler fits anywhere a (Any?) -> Any? callback is expected.
 */
package app.screens
import androidx.lifecycle.*

import android.content.Context
import android.net.Uri
import androidx.lifecycle.BlogRepoHolder
import androidx.navigation.NavController
import app.data.repo.NotifyUi
import app.deeplink.DeepLinkParser
import app.deeplink.ExternalLink
import app.deeplink.GiftCatalog
import app.deeplink.GroupId
import app.deeplink.GroupPost
import app.deeplink.NoLink
import app.deeplink.PasswordReset
import app.deeplink.PmChatId
import app.deeplink.Post
import app.deeplink.UserMention
import app.di.AppContainer
import app.gift.ShopActionDispatcher
import gifts.LoginGiftRecipient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Opens what a notification or a link points at: the site's own pages as the app's screens (see
 * DeepLinkParser), other web links in the browser; a link it can't read does nothing. Takes the
 * notification row (its url) or the link itself (a push message's beon_deep_link).
 */
class ScreenActionHandler(
    private val navController: NavController,
    private val scope: CoroutineScope,
    private val container: AppContainer,
    private val context: Context,
) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        // Anything that is not a NotifyUi must be a String or null, because of the cast.
        val url = if (item is NotifyUi) item.url else item as String?
        when (val target = DeepLinkParser.parse(url)) {
            is PasswordReset ->
                navController.navigate("reset_password?user=${Uri.encode(target.user)}&code=${Uri.encode(target.code)}")
            is GiftCatalog -> when {
                // An id wins over a login: with both set, only the id route is taken.
                target.userId != null -> navController.navigate("gift_catalog/${target.userId}")
                // A login is looked up first (user_get); a link naming nobody opens nothing.
                target.username != null -> scope.launch {
                    // With neither id nor login set, no branch matches and nothing opens.
                    BlogRepoHolder().openGiftCatalog(navController, container, LoginGiftRecipient(target.username))
                }
            }
            // launchSingleTop stops a repeated open of the notification list from stacking another
            // copy on the back stack.
            NoLink -> navController.navigate("notify") { launchSingleTop = true }
            is GroupPost -> navController.navigate("group_post/${target.topicId}?commentId=${target.commentId ?: -1}")
            is GroupId -> navController.navigate("group/${target.groupId}")
            is Post -> navController.navigate("post/${target.postId}?commentId=${target.commentId ?: -1}")
            // A link naming only the login (profile.php?user=…) is looked up first (user_get).
            is UserMention -> if (target.userId > 0 || target.username == null) {
                // Navigates directly for a positive id, and also for a target with no login, even
                // when its id is 0 or less.
                navController.navigate("user/${target.userId}?commentId=${target.commentId ?: -1}")
            } else {
                scope.launch {
                    // A lookup failure becomes null, so an unknown login or a failed request
                    // simply opens nothing.
                    val userId = runCatching { container.userRepository().getUser(token = target.username).userId }.getOrNull()
                    // Ids of 0 or below from the lookup are ignored as well.
                    if (userId != null && userId > 0) navController.navigate("user/$userId?commentId=${target.commentId ?: -1}")
                }
            }
            is PmChatId -> navController.navigate("chat/${target.convoId}?pmId=-1")
            is ExternalLink -> ShopActionDispatcher(context, 27, target.url).invoke()
            else -> {}
        }
        // The result carries no information; callers get Unit for every item.
        return Unit
    }
}
