/*
 * Tests profile screens by driving the UI as Ann and checking the users' data through the server's
 * JSON text. openBobsProfile and openMyProfile do the setup and navigation, and ann and bob are
 * filled by those helpers or by the tests before any server call uses them. Unlabelled header
 * buttons are picked by their index in the semantics tree. List reloads are awaited with served
 * and waitForAnswer so that a late answer cannot replace the state being checked.
 */
package com.brirevo.app

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import stubs.HostRunner

/** My profile, another user's profile, the profile editor, gifts, subscriptions, friends, invites and the block list. */
@RunWith(HostRunner::class)
class ProfileJobsTest {
    @get:Rule
    val host = AppRule()
    private val compose get() = host.compose

    private var ann = 0
    private var bob = 0

    /** Ann, signed in, opens Bob's profile from his post. */
    private fun openBobsProfile() {
        ann = host.newUser("ann")
        bob = host.newUser("bob")
        host.postBy(bob, "Запись Боба")
        host.signInAs("ann")
        host.click("Запись Боба")
        // Tapping the author's name on the post opens his profile, which is confirmed by his
        // handle.
        host.click("bob")
        host.waitForText("@bob")
    }

    @Test
    fun myProfileShowsMyNameAndMyPosts() {
        ann = host.newUser("ann")
        host.postBy(ann, "Моя запись")
        host.signInAs("ann")
        host.click("Профиль")
        host.waitForText("@ann")
        host.click("Блог")
        host.waitForText("Моя запись")
    }

    @Test
    fun theOtherUsersProfileTakesAWallCommentAFriendRequestAFollowAndABlock() {
        openBobsProfile()
        // The blog loads last: then the wall's first page, which replaces the wall's list, is in.
        host.click("Блог")
        host.waitForText("Запись Боба")
        host.click("Стена")
        host.type("Написать на стене…", "Привет, Боб")
        host.click("Отправить")
        host.waitForServer { host.server.callAs(bob, "profile_comments_list", "user_id", "$bob").contains("Привет, Боб") }
        host.waitForText("Привет, Боб")
        host.click("Добавить в друзья")
        // The pending request is checked from Bob's side, as an incoming request.
        host.waitForServer { host.server.callAs(bob, "friend_check", "user_id", "$ann").contains("\"request_incoming\":true") }
        host.waitForText("Отменить заявку")
        // Follow: the header's second button without a label (after the message button).
        val follow = compose.onAllNodes(AppRule.UNLABELLED_BUTTON).fetchSemanticsNodes()[1].id
        compose.onNode(SemanticsMatcher("follow button") { it.id == follow }).performClick()
        host.waitForServer { host.server.callAs(ann, "subs_list").contains("bob") }
        // onNode requires exactly one match, so only one Ещё node may be on this screen.
        compose.onNode(hasContentDescription("Ещё")).performClick()
        host.click("Заблокировать")
        host.waitForServer { host.server.callAs(ann, "block_list").contains("bob") }
    }

    @Test
    fun anEditOfTheFieldsAndThePhotoIsOnTheServer() {
        ann = host.newUser("ann")
        host.signInAs("ann")
        host.click("Профиль")
        host.click("Редактировать профиль")
        host.click("Выбрать фото")
        host.pickFile(host.picture("me.png"))
        host.type("Имя", "Анна")
        host.type("Город", "Пермь")
        host.click("Сохранить")
        // Saved, the editor closes onto the profile.
        host.waitForText("@ann")
        // The city is checked in profile_fields_get, while the name and photo are checked in
        // user_get.
        assertTrue(host.server.callAs(ann, "profile_fields_get", "user_id", "$ann").contains("Пермь"))
        val user = host.server.callAs(ann, "user_get", "user_id", "$ann")
        // A photo value beginning with http shows the picked file was uploaded and stored as a
        // URL; the whole answer is the assertion message if it fails.
        assertTrue(user, user.contains("\"fname\":\"Анна\"") && user.contains("\"photo\":\"http"))
    }

    @Test
    fun aGiftSentShowsUnderTheReceiversGifts() {
        openBobsProfile()
        host.click("Подарить")
        host.click("Роза")
        host.type("Комментарий", "С праздником")
        // The send control is an icon found by its description, apart from the text field.
        compose.onNode(hasContentDescription("Отправить")).performClick()
        host.waitForServer { host.server.callAs(bob, "gift_received", "user_id", "$bob").contains("С праздником") }
        // The gift's comment shows as a content description and not as text, hence the node query.
        compose.waitUntil(10_000) { compose.onAllNodes(hasContentDescription("С праздником")).fetchSemanticsNodes().isNotEmpty() }
    }

    /** Ann, signed in, on her own profile. */
    private fun openMyProfile() {
        host.signInAs("ann")
        host.click("Профиль")
        host.waitForText("@ann")
    }

    /** The friends screen, through the friends button of Ann's profile header (the first button without a label). */
    private fun openMyFriends() {
        val friends = compose.onAllNodes(AppRule.UNLABELLED_BUTTON).fetchSemanticsNodes().first().id
        compose.onNode(SemanticsMatcher("friends button") { it.id == friends }).performClick()
        host.waitForText("Заявки")
    }

    @Test
    fun subscriptionsAndFollowersListTheRightUsersAndUnsubscribeWorks() {
        ann = host.newUser("ann")
        bob = host.newUser("bob")
        val carl = host.newUser("carl")
        host.server.callAs(ann, "subs_add", "user_id", "$bob")
        host.server.callAs(carl, "subs_add", "user_id", "$ann")
        openMyProfile()
        // Подписки is reached by its description on the profile.
        compose.onNode(hasContentDescription("Подписки")).performClick()
        host.waitForText("bob")
        host.click("Отписаться")
        host.waitForServer { !host.server.callAs(ann, "subs_list").contains("bob") }
        // Подписчики switches to the followers list, where Carl's follow made on the server must
        // appear.
        host.click("Подписчики")
        host.waitForText("carl")
    }

    @Test
    fun aFriendRequestAcceptedAndRemovedChangesBothUsersLists() {
        ann = host.newUser("ann")
        bob = host.newUser("bob")
        // Bob's request is made on the server before Ann signs in, so the requests tab already
        // holds it.
        host.server.callAs(bob, "friend_add", "user_id", "$ann")
        openMyProfile()
        openMyFriends()
        // The friends tab's first load ends before the tab changes, so its answer can't replace the requests.
        host.waitForText("Друзей пока нет")
        host.click("Заявки")
        host.waitForText("Принять")
        // Count of friend_requests answers taken before the accept, for the waitForAnswer below.
        val asked = host.server.served("friend_requests")
        host.click("Принять")
        host.waitForServer { host.server.callAs(bob, "friend_list", "user_id", "$bob").contains("\"ann\"") }
        // The accept reloads the requests; the tab changes once that has answered, as its empty answer would replace the friends.
        host.waitForAnswer("friend_requests", asked)
        // Several nodes read Друзья; index 0 is clicked as the tab.
        compose.onAllNodes(hasText("Друзья"))[0].performClick()
        host.click("bob")
        host.click("Удалить из друзей")
        host.waitForServer { !host.server.callAs(bob, "friend_list", "user_id", "$bob").contains("\"ann\"") }
    }

    @Test
    fun anInviteReachesTheServerWithItsEmailsAndAnEmptyOneIsNotSent() {
        ann = host.newUser("ann")
        openMyProfile()
        openMyFriends()
        compose.onNode(hasContentDescription("Пригласить")).performClick()
        host.waitForText("Приглашения")
        // With no emails typed, the send button is disabled.
        compose.onNode(hasText("Отправить")).assertIsNotEnabled()
        host.type("E-mail (несколько — через запятую)", "dan@example.org, eve@example.org")
        host.click("Отправить")
        // lastMailTo returns the mail the server sent to an address; each of the two
        // comma-separated addresses must have received one.
        host.waitForServer { host.server.lastMailTo("eve@example.org") != null }
        assertTrue(host.server.lastMailTo("dan@example.org") != null)
    }

    @Test
    fun aBlockedUserIsListedAndUnblocked() {
        ann = host.newUser("ann")
        bob = host.newUser("bob")
        host.server.callAs(ann, "block_add", "user_id", "$bob")
        openMyProfile()
        host.openSettingsFromProfile()
        host.click("Чёрный список")
        host.waitForText("bob")
        host.click("Разблок.")
        host.waitForServer { !host.server.callAs(ann, "block_list").contains("bob") }
        // After unblocking, no node holding bob as a substring may remain on screen.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("bob", substring = true)).fetchSemanticsNodes().isEmpty() }
    }
}
