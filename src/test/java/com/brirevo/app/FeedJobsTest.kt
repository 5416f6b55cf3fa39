package com.brirevo.app

import androidx.compose.ui.test.onNodeWithText
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import stubs.HostRunner

/** Issue 10: the home feed, likes and images. */
@RunWith(HostRunner::class)
class FeedJobsTest {
    @get:Rule
    val host = AppRule()
    private val compose get() = host.compose

    /** A post that [userId] writes on the site; its id. */
    private fun postBy(userId: Int, title: String, body: String = "Текст записи"): Int =
        JSONObject(host.server.callAs(userId, "post_create", "title", title, "body", body))
            .getJSONObject("result").getInt("blogentry_id")

    @Test
    fun theFeedListsOthersPostsAndATypeSwitchReloadsWithThatType() {
        val bob = host.newUser("bob")
        postBy(bob, "Запись Боба")
        val ann = host.newUser("ann")
        host.signInAs("ann")
        host.waitForText("Запись Боба")
        // Bob is not Ann's friend: the friends' feed is empty, and the server keeps the choice.
        host.click("Друзья")
        host.waitForText("Лента пуста")
        assertEquals("friends", host.server.homeTypeOf(ann))
        host.click("Новое")
        host.waitForText("Запись Боба")
    }
}
