package com.brirevo.app.push

import android.app.NotificationManager
import android.os.Build
import androidx.core.app.NotificationCompat
import channels.ChannelFactory
import chat.OpenChatState
import com.brirevo.app.BeonApp
import com.brirevo.app.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.comments2.CommentParser
import events.NotificationEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import screen.ProfileNameText
import java.net.URLDecoder
import java.util.Locale

/**
 * FCM entry point. Receives the push payload from Firebase, hands a
 * refreshed token to the app via [onNewToken], and renders the
 * notification on the right channel.
 */
class BeonMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        val type = (message.data["type"] ?: "").lowercase(Locale.ROOT)
        // A chat push is identified by `convo_id`, falling back to `pmconvo_id`.
        val pmconvoId = message.data["convo_id"]?.toIntOrNull()
            ?: message.data["pmconvo_id"]?.toIntOrNull()

        // One resolution of the mute prefs, shared by both suppression branches.
        val app = application as? BeonApp
        val push = app?.appGraph?.pushPrefs?.value

        // Suppress chat pings when EITHER:
        //   • the user already has THIS chat open, or
        //   • the user opted to mute chat notifications.
        val isChat = type == "chat"
        if (isChat || pmconvoId != null) {
            // When this chat is already open, no notification is posted and the mute preference is
            // never consulted.
            if (pmconvoId != null && pmconvoId == OpenChatState.OPEN_CHAT_CONVO_ID) {
                app?.appGraph?.content?.activeConvoId?.tryEmit(pmconvoId)
                NotificationEvents.pushReceived.tryEmit(Unit)
                return
            }
            NotificationEvents.pushReceived.tryEmit(Unit)
            // pushReceived has already been emitted, so a muted chat ping still signals in-app
            // listeners.
            if (push?.prefs?.getBoolean("mute_chat_push", false) == true) return
        } else {
            NotificationEvents.pushReceived.tryEmit(Unit)
            // Suppress a NON-chat push the user is already looking at: a post
            // ping while the post is open, a forum topic ping while the topic is
            // loaded, or a profile ping while that profile is open. All checks
            // are bail-out-only, so an odd payload can only fall through to
            // posting.
            val openPostId = ProfileNameText.OPEN_POST_ID
            val pushPostId = message.data["post_id"]?.toIntOrNull()
                ?: message.data["blogentry_id"]?.toIntOrNull()
            if (pushPostId != null && pushPostId == openPostId) return

            val openForumGt = ProfileNameText.OPEN_FORUM_GT_ID
            val pushForumId = message.data["topic_id"]?.toIntOrNull()
                ?: message.data["grouptopic_id"]?.toIntOrNull()
            if (pushForumId != null && pushForumId == openForumGt) return

            val openProfile = ProfileNameText.OPEN_PROFILE_USER_ID
            val pushProfileUserId = message.data["profile_user_id"]?.toIntOrNull()
                ?: message.data["user_id"]?.toIntOrNull()
                    .takeIf { (message.data["type"] ?: "").contains("profile", ignoreCase = true) }
            if (pushProfileUserId != null && pushProfileUserId == openProfile) return

            // Fallback: match the open post id against the push's url / deep_link.
            val link = message.data["url"] ?: message.data["deep_link"] ?: ""
            val loadedPostId = ProfileNameText.OPEN_POST_ID
            // The id must end where its digits end: with post 12 open, a link naming
            // blogentry_id=123 does not match.
            if (loadedPostId != null && linkNames(link, "blogentry_id=", loadedPostId)) return

            // Same fallback for a forum topic.
            val loadedForumId = ProfileNameText.OPEN_FORUM_GT_ID
            if (loadedForumId != null) {
                // "topic_id=" is also a substring of "grouptopic_id=", so either parameter name
                // matches.
                if (linkNames(link, "grouptopic_id=", loadedForumId) || linkNames(link, "topic_id=", loadedForumId)) return
            }

            // Same fallback for the open profile: by the push's user id for
            // profile-type pushes, then by the user id in the link.
            val openProfileId = ProfileNameText.OPEN_PROFILE_USER_ID
            if (openProfileId != null) {
                val pushType = (message.data["type"] ?: "").lowercase(Locale.ROOT)
                if (pushType.contains("profilecomment") || pushType.contains("profile")) {
                    val pushUserId = message.data["user_id"]?.toIntOrNull()
                        ?: message.data["profile_user_id"]?.toIntOrNull()
                    if (pushUserId == openProfileId) return
                }
                if (linkNames(link, "user_id=", openProfileId) || linkNames(link, "/user/", openProfileId)) return
            }

            // A profile.php link naming the open profile by user name.
            val openProfileName = ProfileNameText.OPEN_PROFILE_NAME
            // Names are compared case-insensitively after decoding, so "Name%20X" matches an open
            // profile "name x".
            if (openProfileName != null && openProfileName.isNotBlank() && link.contains("profile.php", ignoreCase = true)) {
                val linkUser = Regex("[?&]user=([^&#]+)", RegexOption.IGNORE_CASE).find(link)
                    ?.groupValues?.getOrNull(1)
                    ?.let { raw -> runCatching { URLDecoder.decode(raw, Charsets.UTF_8.name()) }.getOrDefault(raw).trim() }
                if (linkUser != null && linkUser.equals(openProfileName, ignoreCase = true)) return
            }

            // The mute check runs after every open-screen check, so muting only affects pushes
            // that would otherwise be shown.
            if (push?.prefs?.getBoolean("mute_notify_push", false) == true) return
        }

        // Prefer the `notification` payload when one was supplied, otherwise
        // build it from the data dict.
        val notif = message.notification
        // Title and body fall back to the data payload, then to fixed defaults, so neither is ever
        // null.
        val title = notif?.title ?: message.data["title"] ?: "Forum"
        val body  = notif?.body  ?: message.data["body"] ?: "Новое уведомление"
        val deep  = message.data["url"]
            ?: message.data["deep_link"]
            ?: message.data["convo_id"]?.let { "https://forum.example/messages.php?pmconvo_id=$it" }
            ?: message.data["post_id"]?.let { "https://forum.example/blog_entry.php?blogentry_id=$it" }
        // When the push names a comment (`comment_id`) but the link carries no
        // anchor, inject `#comment_<id>` so tapping the push lands on the
        // comment. Non-numeric or non-positive ids are ignored.
        val commentId = message.data["comment_id"]?.toIntOrNull()?.takeIf { it > 0 }
        // Only a non-blank link with a positive comment id and no anchor or fragment gets
        // `#comment_<id>`; e.g. "…blogentry_id=7" with comment_id 12 becomes
        // "…blogentry_id=7#comment_12".
        val finalDeep = when {
            deep.isNullOrBlank() -> deep
            commentId == null -> deep
            // Inject ONLY when no anchor exists.
            CommentParser.extractCommentId(deep) != null -> deep
            // A link already holding any fragment is left alone, since a second '#' would not form
            // a valid anchor.
            deep.contains('#') -> deep
            else -> "$deep#comment_$commentId"
        }

        val chatPush = isChat || pmconvoId != null

        // Each distinct entity (chat / post / topic / url) gets its own id, so
        // several that arrive in a row all show instead of one overwriting the
        // last.
        val tag = when {
            // The chat tag requires a parsed convo id; a chat push without one falls through to
            // the other tags or to "chat".
            chatPush && pmconvoId != null    -> "chat:$pmconvoId"
            message.data["post_id"]  != null -> "post:${message.data["post_id"]}"
            message.data["topic_id"] != null -> "topic:${message.data["topic_id"]}"
            !finalDeep.isNullOrBlank()       -> "link:$finalDeep"
            chatPush                         -> "chat"
            else                             -> "notify"
        }
        // The same tag always yields the same id, so a repeat push for one entity replaces its
        // notification rather than stacking.
        val notifId = tag.hashCode()

        // Opens MainActivity with the link, if any, as the `beon_deep_link` extra.
        val launch = android.content.Intent(this, com.brirevo.app.MainActivity::class.java).apply {
            flags = android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
            if (!finalDeep.isNullOrBlank()) putExtra("beon_deep_link", finalDeep)
        }
        // The request code is the notification id, so each entity gets its own PendingIntent;
        // FLAG_UPDATE_CURRENT refreshes the deep-link extra when that id is reused.
        val pending = android.app.PendingIntent.getActivity(
            this, notifId, launch,
            android.app.PendingIntent.FLAG_UPDATE_CURRENT or
                    android.app.PendingIntent.FLAG_IMMUTABLE,
        )

        // Channel and group follow the same chat test as the suppression branch, keeping chats and
        // other notices apart.
        val channel = if (chatPush) "chat" else "notify"
        val nm = getSystemService(NotificationManager::class.java)
        // Channels are recreated here too, so posting never depends on onCreate having run first.
        createNotificationChannels()

        val builder = NotificationCompat.Builder(this, channel)
            .setSmallIcon(R.drawable.ic_stat_beon)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setAutoCancel(true)
            .setContentIntent(pending)
            .setGroup(if (chatPush) "com.brirevo.app.CHAT" else "com.brirevo.app.NOTIFY")

        nm?.notify(notifId, builder.build())
    }

    // True when the link holds prefix followed by the id, and no further digit follows.
    private fun linkNames(link: String, prefix: String, id: Any): Boolean =
        Regex(Regex.escape("$prefix$id") + "(?!\\d)").containsMatchIn(link)

    /**
     * FCM rotates the registration token; the new one is handed to the app
     * in the background.
     */
    override fun onNewToken(token: String) {
        val app = application as? BeonApp ?: return
        // Work runs off the main thread in a fresh scope that is never cancelled with the service.
        CoroutineScope(Dispatchers.IO).launch {
            sendTokenToServer(app, token)
        }
    }

    fun createNotificationChannels() {
        // Notification channels exist only from API 26; below that the builder's channel id is
        // ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val nm = getSystemService(NotificationManager::class.java)
            if (nm != null) {
                ChannelFactory.prepare()
                nm.createNotificationChannel(ChannelFactory.chatChannel())
                ChannelFactory.prepare()
                nm.createNotificationChannel(ChannelFactory.notifyChannel())
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        createNotificationChannels()
    }
}
