/*
 * Checks notifications from end to end: the notification list against notify_summary, push
 * delivery through the app's Firebase messaging service under Robolectric, token registration and
 * deep links. push builds a RemoteMessage carrying the given data and calls onMessageReceived on a
 * service created by Robolectric.setupService, so the service's own code decides whether to post a
 * notification. notifications reads the shadow NotificationManager, which holds every posted
 * notification until cancelAll. annAndBob sets ann and bob at the start of each test.
 */
package com.brirevo.app

import android.app.NotificationManager
import android.content.Context
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import app.ui3.AppUtils
import com.brirevo.app.push.BeonMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.HostRunner

/** Notifications and their counters, push messages and deep links. */
@RunWith(HostRunner::class)
class NotifyJobsTest {
    @get:Rule
    val host = AppRule()
    private val compose get() = host.compose

    private var ann = 0
    private var bob = 0

    private fun annAndBob() {
        ann = host.newUser("ann")
        bob = host.newUser("bob")
    }

    /** A push as Firebase hands it to the app's messaging service. */
    private fun push(vararg data: Pair<String, String>) {
        val message = RemoteMessage.Builder("app@fcm.googleapis.com").setData(mapOf(*data)).build()
        Robolectric.setupService(BeonMessagingService::class.java).onMessageReceived(message)
    }

    private fun notifications() = shadowOf(host.app.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun notificationsShowOpenTheirTargetAndDeleteOneAndAll() {
        annAndBob()
        val post = host.postBy(ann, "Моя запись")
        host.server.callAs(bob, "post_comment_add", "id", "$post", "body", "Отличная запись")
        host.server.callAs(bob, "subs_add", "user_id", "$ann")
        host.signInAs("ann")
        // The bottom bar's badge (its count is drawn under the tab's label, out of the semantics tree) comes from notify_counters.
        host.waitForServer { host.server.served("notify_counters") > 0 }
        host.click("Уведомления")
        // One deleted: the new follower's.
        host.waitForText("bob подписался на вас")
        // Each notification row has its own Удалить icon, so the icon is picked by its description
        // together with a parent holding the follower's text.
        compose.onNode(hasContentDescription("Удалить") and hasParent(hasText("bob подписался на вас"))).performClick()
        // notify_summary is polled as raw text until no follow entry is left.
        host.waitForServer { !host.server.callAs(ann, "notify_summary").contains("подписался") }
        host.click("bob оставил комментарий: вашу запись «Моя запись»")
        host.waitForText("Отличная запись")
        host.back()
        host.click("Удалить все")
        // Удалить все asks for confirmation; this second click on Удалить confirms it.
        host.click("Удалить")
        host.waitForServer { !host.server.callAs(ann, "notify_summary").contains("bob") }
        host.waitForText("Уведомлений нет")
    }

    @Test
    fun aChatPushIsPostedOnTheChatChannelButNotWhenMutedOrWhileThatChatIsOpen() {
        annAndBob()
        val convo = host.startConvo(bob, ann)
        host.signInAs("ann")
        push("type" to "chat", "convo_id" to "$convo", "title" to "bob", "body" to "Привет")
        // single fails unless exactly one notification was posted, and that notification must be
        // on the chat channel.
        assertEquals("chat", notifications().single().channelId)
        // Clearing the posted notifications lets the next isEmpty checks see only what later
        // pushes post.
        host.app.getSystemService(NotificationManager::class.java)!!.cancelAll()
        // commit writes synchronously, so the service sees the muted flag on the next push.
        host.app.getSharedPreferences("beon_push_prefs", Context.MODE_PRIVATE).edit().putBoolean("mute_chat_push", true).commit()
        push("type" to "chat", "convo_id" to "$convo", "title" to "bob", "body" to "Привет")
        assertTrue(notifications().isEmpty())
        host.app.getSharedPreferences("beon_push_prefs", Context.MODE_PRIVATE).edit().putBoolean("mute_chat_push", false).commit()
        // With muting turned off again, opening the chat by link leaves the open chat as the only
        // reason for the third push to be held back.
        host.openWhileRunning(host.server.baseUrl() + "messages.php?pmconvo_id=$convo")
        host.waitForText("Сообщение")
        push("type" to "chat", "convo_id" to "$convo", "title" to "bob", "body" to "Привет")
        assertTrue(notifications().isEmpty())
    }

    @Test
    fun aNewTokenIsRegisteredOnTheServer() {
        annAndBob()
        host.signInAs("ann")
        // onNewToken is called directly on the service; the server is then polled until it lists
        // the token as one of Ann's devices.
        Robolectric.setupService(BeonMessagingService::class.java).onNewToken("token-2")
        host.waitForServer { host.server.hasDevice(ann, "token-2") }
    }

    @Test
    fun aLinkOpensItsScreenAtStartAndWhileRunningAndAMalformedOneChangesNothing() {
        annAndBob()
        val post = host.postBy(bob, "Запись Боба", "Текст Боба")
        host.signInAs("ann")
        host.restart(AppUtils.blogEntryUrl(post, "bob"))
        host.waitForText("Текст Боба")
        host.openWhileRunning(AppUtils.profileUrl(bob, "bob"))
        host.waitForText("@bob")
        // A string that is not a link; once the app is idle, Bob's profile must still be showing,
        // so the bad intent changed nothing.
        host.openWhileRunning("::не ссылка::")
        compose.waitForIdle()
        assertTrue(compose.onAllNodes(hasText("@bob")).fetchSemanticsNodes().isNotEmpty())
    }
}
