package com.brirevo.app

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import stubs.HostRunner

/** Issue 16: my profile, another user's profile, the profile editor and gifts. */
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
    fun theOtherUsersProfileSendsAFriendRequestAWallCommentAndABlock() {
        openBobsProfile()
        host.click("Добавить в друзья")
        host.waitForServer { host.server.callAs(bob, "friend_check", "user_id", "$ann").contains("\"request_incoming\":true") }
        host.click("Стена")
        host.type("Написать на стене…", "Привет, Боб")
        host.click("Отправить")
        host.waitForText("Привет, Боб")
        assertTrue(host.server.callAs(bob, "profile_comments_list", "user_id", "$bob").contains("Привет, Боб"))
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
        assertTrue(host.server.callAs(ann, "profile_fields_get", "user_id", "$ann").contains("Пермь"))
        val user = host.server.callAs(ann, "user_get", "user_id", "$ann")
        assertTrue(user, user.contains("\"fname\":\"Анна\"") && user.contains("\"photo\":\"http"))
    }

    @Test
    fun aGiftSentShowsUnderTheReceiversGifts() {
        openBobsProfile()
        host.click("Подарить")
        host.click("Роза")
        host.type("Комментарий", "С праздником")
        compose.onNode(hasContentDescription("Отправить")).performClick()
        host.waitForServer { host.server.callAs(bob, "gift_received", "user_id", "$bob").contains("С праздником") }
        compose.waitUntil(10_000) { compose.onAllNodes(hasContentDescription("С праздником")).fetchSemanticsNodes().isNotEmpty() }
    }
}
