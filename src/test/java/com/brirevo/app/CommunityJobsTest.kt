/*
 * Drives the app's community screens through AppRule's host, which joins a Compose test rule to an
 * in-process server reached with callAs, and checks each on-screen action against what the server
 * then returns. Setup goes straight to the server with newGroup or group_join. The steps under
 * test go through clicks and typing on the screen. Results are read back as JSON through members,
 * annsGroups or direct calls. The field ann must be set from host.newUser at the start of each
 * test, since members and annsGroups both call the server as that user. Several waits hold off
 * until a reload has answered, so a late page cannot overwrite the state being checked.
 */
package com.brirevo.app

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.HostRunner

/** Communities, a community's page, its settings and its topics. */
@RunWith(HostRunner::class)
class CommunityJobsTest {
    @get:Rule
    val host = AppRule()
    private val compose get() = host.compose

    /**
     * Ann's user id, 0 until a test assigns it; the server helpers below only make sense after
     * that.
     */
    private var ann = 0

    /**
     * Creates a group as [owner] directly on the server and returns result.group_id from the JSON
     * answer; [settings] are extra name and value pairs passed through unchanged, such as approval
     * 1 in the join-request test.
     */
    private fun newGroup(owner: Int, title: String, vararg settings: String): Int =
        JSONObject(host.server.callAs(owner, "group_create", "title", title, *settings)).getJSONObject("result").getInt("group_id")

    /**
     * Raw JSON text of the member list, fetched as Ann; tests search it as a string, for example
     * for the quoted name "ann" or for "rank":1.
     */
    private fun members(group: Int) = host.server.callAs(ann, "group_members", "id", "$group")

    /**
     * The items array of the groups Ann is in (mine=1); tests read index 0, which works because
     * each test gives Ann a single group.
     */
    private fun annsGroups() = JSONObject(host.server.callAs(ann, "group_list", "mine", "1")).getJSONObject("result").getJSONArray("items")

    /** The user creates a community through the list's button; its page shows (the form's own field shows the description too). */
    private fun createOnScreen(title: String, description: String) {
        host.click("Создать сообщество")
        host.type("Название", title)
        host.type("Описание", description)
        host.click("Создать")
        // The topic button only exists on a group page, so its appearance shows that creation
        // finished and the page opened.
        host.waitForText("Создать тему")
    }

    /** Ann, signed in, opens the page of the community [group]. */
    private fun openGroup(group: Int) {
        host.signInAs("ann")
        // restart relaunches the app with a deep link built from the server's base URL, so the
        // group page opens without going through the list.
        host.restart(host.server.baseUrl() + "group/$group")
    }

    @Test
    fun groupsListUnderAllAndMineAndJoiningAndLeavingActOnTheServer() {
        ann = host.newUser("ann")
        val bob = host.newUser("bob")
        val bobsClub = newGroup(bob, "Клуб Боба")
        newGroup(ann, "Клуб Анны")
        host.signInAs("ann")
        host.click("Сообщества")
        host.waitForText("Клуб Анны")
        host.click("Мои")
        // Under Мои the wait ends once no node holds Bob's club title, which shows the filtered
        // list has loaded; waitForText can only wait for text to appear.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Клуб Боба", substring = true)).fetchSemanticsNodes().isEmpty() }
        host.click("Все")
        host.click("Клуб Боба")
        host.click("Вступить")
        // The count reaching two shows the join on screen, and the server's member list is then
        // checked for Ann's quoted name.
        host.waitForText("Участники (2)")
        assertTrue(members(bobsClub).contains("\"ann\""))
        host.click("Выйти")
        host.waitForText("Вступить")
        // Once the join button is back, the server's member list must no longer hold Ann.
        assertTrue(!members(bobsClub).contains("\"ann\""))
    }

    // The block list's dialog holds a text field: see PostJobsTest's complaint test for the narrow screen.
    @Test
    @Config(qualifiers = "w320dp-h891dp")
    fun aJoinRequestIsApprovedAMemberPromotedAndAUserBlacklisted() {
        ann = host.newUser("ann")
        val bob = host.newUser("bob")
        val carl = host.newUser("carl")
        // approval 1 is passed through to group_create; Bob's join made on the server then shows
        // on Ann's page as one pending request.
        val club = newGroup(ann, "Клуб", "approval", "1")
        host.server.callAs(bob, "group_join", "id", "$club")
        openGroup(club)
        host.waitForText("Заявки (1)")
        host.click("Да")
        host.waitForText("Участники (2)")
        host.click("В модераторы")
        // Promotion is checked only on the server, by polling the member list until it contains
        // "rank":1.
        host.waitForServer { members(club).contains("\"rank\":1") }
        host.click("Добавить в ЧС")
        host.type("ID пользователя", "$carl")
        // The confirm button's label carries the typed id as user#<id>, so clicking it also shows
        // that the dialog read the field.
        host.click("Добавить user#$carl")
        host.waitForText("Чёрный список (1)")
        assertTrue(host.server.callAs(ann, "group_blacklist_list", "id", "$club").contains("carl"))
    }

    @Test
    fun aGroupCreatedOnTheScreenIsOnTheServerAndItsEditToo() {
        ann = host.newUser("ann")
        host.signInAs("ann")
        host.click("Сообщества")
        createOnScreen("Туристы", "Ходим в горы")
        host.waitForText("Ходим в горы")
        assertEquals("Туристы", annsGroups().getJSONObject(0).getString("title"))
        host.click("Настройки")
        // The settings form fills its fields after opening; waiting for an editable node holding
        // the current title stops the replacement from running before the form has loaded.
        compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction() and hasText("Туристы")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction() and hasText("Туристы")).performTextReplacement("Туристы Урала")
        compose.onNode(hasSetTextAction() and hasText("Ходим в горы")).performTextReplacement("Ходим по Уралу")
        host.click("Сохранить")
        // Title and description are saved together, so the title is polled until it changes and
        // the description is then checked once.
        host.waitForServer { annsGroups().getJSONObject(0).getString("title") == "Туристы Урала" }
        assertEquals("Ходим по Уралу", annsGroups().getJSONObject(0).getString("description"))
        // Back on the page, it shows the new description.
        host.waitForText("Создать тему")
        host.waitForText("Ходим по Уралу")
    }

    @Test
    fun aTopicWrittenOnTheScreenIsOnTheServerMadeStickyEditedAndCommented() {
        ann = host.newUser("ann")
        val club = newGroup(ann, "Клуб")
        openGroup(club)
        host.click("Создать тему")
        host.waitForText("Опубликовать")
        host.type("Тема", "Сбор в субботу")
        host.type("Текст", "Встречаемся у вокзала")
        host.click("Опубликовать")
        host.waitForText("Встречаемся у вокзала")
        // The new topic's id is read back from the server; index 0 is safe because this new group
        // holds only this one topic.
        val topic = JSONObject(host.server.callAs(ann, "group_topics_list", "id", "$club")).getJSONObject("result")
            .getJSONArray("items").getJSONObject(0).getInt("grouptopic_id")
        val onServer = { host.server.callAs(ann, "group_post_get", "id", "$topic") }
        // Several nodes are described Ещё; the last one in the tree is used to open the topic's
        // menu.
        compose.onAllNodes(hasContentDescription("Ещё")).onLast().performClick()
        host.click("Закрепить")
        host.waitForServer { onServer().contains("\"grouptopic_sticky\":true") }
        compose.onAllNodes(hasContentDescription("Ещё")).onLast().performClick()
        host.click("Изменить")
        compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction() and hasText("Встречаемся у вокзала")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction() and hasText("Встречаемся у вокзала")).performTextReplacement("Встречаемся у метро")
        // served counts how often the server has answered group_post_comments_list; the count
        // taken before saving lets waitForAnswer below wait for the reload that follows the save.
        val asked = host.server.served("group_post_comments_list")
        host.click("Сохранить")
        host.waitForServer { onServer().contains("Встречаемся у метро") }
        // Back on the topic it loads anew: the reply is written once that reload's comment page has answered,
        // as a page asked before the reply would show the thread as it was then.
        host.waitForAnswer("group_post_comments_list", asked)
        host.waitForText("Закреплено")
        host.waitForText("Встречаемся у метро")
        host.type("Написать ответ…", "Буду")
        // The send icon has no label, so the unlabelled button lowest on screen, and among equals
        // the rightmost, is chosen: y times 10,000 outweighs x, so (x 300, y 900) scores 9,000,300
        // and beats (x 20, y 899) at 8,990,020.
        val send = compose.onAllNodes(AppRule.UNLABELLED_BUTTON).fetchSemanticsNodes().maxBy { it.positionInRoot.y * 10_000 + it.positionInRoot.x }.id
        compose.onNode(SemanticsMatcher("send button") { it.id == send }).performClick()
        // The reply counter reading one shows the reply was added to the thread on screen before
        // the server is checked.
        host.waitForText("Ответы: 1")
        assertTrue(host.server.callAs(ann, "group_post_comments_list", "id", "$topic").contains("Буду"))
    }

    @Test
    fun aGroupCreatedOnTheScreenIsListedWhenTheUserComesBack() {
        ann = host.newUser("ann")
        newGroup(host.newUser("bob"), "Клуб Боба")
        host.signInAs("ann")
        host.click("Сообщества")
        // The screen's first load (all groups) has answered, so its list can't replace the one of "Мои".
        host.waitForText("Клуб Боба")
        host.click("Мои")
        host.waitForText("Вы ещё не в сообществах")
        createOnScreen("Садоводы", "Клуб любителей грядок")
        // back leaves the group page; waiting for Создать тему to disappear confirms the list is
        // showing again before the new group is looked for under Мои.
        host.back()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Создать тему")).fetchSemanticsNodes().isEmpty() }
        host.waitForText("Садоводы")
        host.click("Все")
        host.waitForText("Клуб Боба")
        host.waitForText("Садоводы")
    }

    @Test
    fun aGroupWithAnEmptyTitleIsNotCreated() {
        ann = host.newUser("ann")
        host.signInAs("ann")
        host.click("Сообщества")
        host.click("Создать сообщество")
        host.type("Описание", "Без названия")
        // With the title left empty, the create button stays disabled even though a description
        // was typed.
        compose.onNode(hasText("Создать")).assertIsNotEnabled()
    }
}
