package com.brirevo.app

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import org.json.JSONObject
import org.junit.Rule
import org.junit.Test
import org.robolectric.annotation.Config
import org.junit.runner.RunWith
import stubs.HostRunner
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper

/** The conversation list and a conversation. */
@RunWith(HostRunner::class)
class ChatJobsTest {
    @get:Rule
    val host = AppRule()
    private val compose get() = host.compose

    private var ann = 0
    private var bob = 0
    private var convo = 0

    /** Bob writes [text] to Ann; Ann is signed in on the home screen. */
    private fun bobWrites(text: String) {
        // The users and the conversation exist on the server before Ann signs in, so her first
        // load of the list already holds Bob's message.
        ann = host.newUser("ann")
        bob = host.newUser("bob")
        convo = host.startConvo(bob, ann)
        host.server.callAs(bob, "im_send", "convo_id", "$convo", "text", text)
        host.signInAs("ann")
    }

    /** Bob writes [text] to Ann, who opens the conversation from her list. */
    private fun openBobsMessage(text: String) {
        bobWrites(text)
        host.click("Сообщения")
        host.click(text)
        host.waitForText("Сообщение")
    }

    /**
     * Each test here has a single conversation, so item 0 is Bob's.
     */
    private fun unreadOnServer(): Int = JSONObject(host.server.callAs(ann, "im_load_users")).getJSONObject("result")
        .getJSONArray("items").getJSONObject(0).getInt("unread")

    private fun history(): String = host.server.callAs(ann, "im_show_history", "convo_id", "$convo")

    @Test
    fun aMessageFromTheOtherUserShowsUnreadAndOpeningItMarksItRead() {
        bobWrites("Привет, Анна")
        host.click("Сообщения")
        host.waitForText("Привет, Анна")
        // The unread badge for Bob's one new message.
        host.waitForText("1")
        host.click("Привет, Анна")
        host.waitForText("Сообщение")
        // Opening the conversation must reach the server as a read mark.
        host.waitForServer { unreadOnServer() == 0 }
        // Ann replies; back on the list, her reply is the conversation's last message.
        host.type("Сообщение", "И тебе привет")
        compose.onNode(hasContentDescription("Отправить")).performClick()
        host.waitForServer { history().contains("И тебе привет") }
        host.back()
        host.waitForText("И тебе привет")
    }

    @Test
    fun aMessageSentIsOnTheServerAndEditAndDeleteActThere() {
        openBobsMessage("Как дела?")
        host.type("Сообщение", "Хорошо")
        compose.onNode(hasContentDescription("Отправить")).performClick()
        host.waitForServer { history().contains("Хорошо") }
        // !hasSetTextAction leaves out the input field, so only the sent message matches.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Хорошо") and !hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        // A long press on Ann's message opens its menu.
        compose.onNode(hasText("Хорошо") and !hasSetTextAction()).performSemanticsAction(SemanticsActions.OnLongClick)
        host.click("Изменить")
        // Choosing edit puts the message text back into the input field, where it is replaced.
        compose.onNode(hasSetTextAction() and hasText("Хорошо")).performTextReplacement("Отлично")
        compose.onNode(hasContentDescription("Отправить")).performClick()
        host.waitForServer { history().contains("Отлично") }
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Отлично") and !hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("Отлично") and !hasSetTextAction()).performSemanticsAction(SemanticsActions.OnLongClick)
        host.click("Удалить")
        host.waitForText("Удалить сообщение?")
        // The second "Удалить" is the dialog's confirm button.
        host.click("Удалить")
        host.waitForServer { !history().contains("Отлично") }
    }

    @Test
    fun theOtherUsersTypingShowsAndTypingIsSent() {
        openBobsMessage("Сейчас расскажу")
        host.server.callAs(bob, "im_typing", "convo_id", "$convo")
        // The conversation asks every three seconds on the app's clock.
        compose.waitUntil(10_000) {
            // Each poll moves the app's clock 3 s ahead, one polling interval of the conversation.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
            compose.onAllNodes(hasText("печатает", substring = true)).fetchSemanticsNodes().isNotEmpty()
        }
        host.type("Сообщение", "Жду")
        // Typing in the field is enough to send the typing signal, which Bob's im_typing_get then
        // lists by name.
        host.waitForServer { host.server.callAs(bob, "im_typing_get", "convo_id", "$convo").contains("ann") }
    }

    @Test
    fun aMessageWrittenWhileTheServerIsDownIsQueuedAndSentOnRetry() {
        openBobsMessage("Ты где?")
        // The server stops before the send and resumes right after it, so the first try fails and
        // the message has to go through the offline queue.
        host.server.stop()
        host.type("Сообщение", "В тоннеле")
        compose.onNode(hasContentDescription("Отправить")).performClick()
        host.server.resume()
        host.waitForOfflineSend { history().contains("В тоннеле") }
    }

    @Test
    fun anEmptyMessageIsNotSent() {
        openBobsMessage("Алло")
        host.type("Сообщение", "   ")
        // A message of only spaces counts as empty, so the send button stays disabled.
        compose.onNode(hasContentDescription("Отправить")).assertIsNotEnabled()
    }

    @Test
    fun messageSearchFindsAMessageByAWordAndOpensIt() {
        bobWrites("Встреча в пятницу")
        // The later message is the conversation's last, so the list shows it rather than the one
        // being searched for.
        host.server.callAs(bob, "im_send", "convo_id", "$convo", "text", "Возьми зонт")
        host.click("Сообщения")
        host.waitForText("Возьми зонт")
        compose.onNode(hasContentDescription("Поиск")).performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput("пятницу")
        host.click("Встреча в пятницу")
        host.waitForText("Сообщение")
        // The opened conversation also shows the later message, not only the match.
        host.waitForText("Возьми зонт")
    }

    // The rename dialog holds a text field: see PostJobsTest's complaint test for the narrow screen.
    @Test
    @Config(qualifiers = "w320dp-h891dp")
    fun aGroupChatMadeWithTwoFriendsIsOnTheServerAndItsSubjectPeersAndLeavingActThere() {
        ann = host.newUser("ann")
        bob = host.newUser("bob")
        val carl = host.newUser("carl")
        val dan = host.newUser("dan")
        // Each friendship needs both friend_add and the friend's friend_accept.
        for (friend in listOf(bob, carl, dan)) {
            host.server.callAs(ann, "friend_add", "user_id", "$friend")
            host.server.callAs(friend, "friend_accept", "user_id", "$ann")
        }
        host.signInAs("ann")
        host.click("Сообщения")
        host.waitForText("Сообщений пока нет")
        compose.onNode(hasContentDescription("Новый групповой чат")).performClick()
        host.waitForText("Участники: выберите не меньше двух друзей")
        host.type("Название чата (необязательно)", "Поход")
        host.click("bob")
        host.click("carl")
        // The button's count reflects the two friends picked.
        host.click("Создать чат (2)")
        host.waitForText("Сообщение")
        host.type("Сообщение", "Всем привет")
        compose.onNode(hasContentDescription("Отправить")).performClick()
        val convos = { host.server.callAs(bob, "im_load_users") }
        host.waitForServer { convos().contains("Поход") }
        // Bob has only this conversation, so item 0 is the group, and its id drives the peer
        // checks below.
        convo = JSONObject(convos()).getJSONObject("result").getJSONArray("items").getJSONObject(0).getInt("id")
        compose.onNode(hasContentDescription("Ещё")).performClick()
        host.click("Переименовать")
        compose.onNode(hasSetTextAction() and hasText("Поход")).performTextReplacement("Поход в горы")
        host.click("Сохранить")
        host.waitForServer { convos().contains("Поход в горы") }
        // Dan, her third friend, is added from the menu.
        compose.onNode(hasContentDescription("Ещё")).performClick()
        host.click("Добавить участников")
        host.click("dan")
        host.click("Добавить")
        // The quotes make "dan" match only as a whole JSON string value.
        host.waitForServer { host.server.callAs(bob, "im_convo_peers", "convo_id", "$convo").contains("\"dan\"") }
        compose.onNode(hasContentDescription("Ещё")).performClick()
        host.click("Выйти из чата")
        // Leaving removes Ann from the peers that Bob sees.
        host.waitForServer { !host.server.callAs(bob, "im_convo_peers", "convo_id", "$convo").contains("\"ann\"") }
    }
}
