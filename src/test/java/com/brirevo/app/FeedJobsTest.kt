/*
 * Checks the home feed: posts and likes are set up on the server with postBy and callAs, the
 * signed-in screen is then driven, and the effects are read back from the server. Each test
 * creates its own users, so the feed holds only what that test posted. likesOnServer asks
 * like_check and reads result.total, which lets the like tests compare the count on screen with
 * the server's.
 */
package com.brirevo.app

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.performScrollToIndex
import java.net.URL
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import stubs.HostRunner

/** The home feed, likes and images. */
@RunWith(HostRunner::class)
class FeedJobsTest {
    @get:Rule
    val host = AppRule()
    private val compose get() = host.compose

    @Test
    fun theFeedListsOthersPostsAndATypeSwitchReloadsWithThatType() {
        val bob = host.newUser("bob")
        host.postBy(bob, "Запись Боба")
        val ann = host.newUser("ann")
        host.signInAs("ann")
        host.waitForText("Запись Боба")
        // Bob is not Ann's friend: the friends' feed is empty, and the server keeps the choice.
        host.click("Друзья")
        // homeTypeOf reads the feed type the server stored for Ann; polling it first ties the
        // empty message to the saved choice.
        host.waitForServer { host.server.homeTypeOf(ann) == "friends" }
        host.waitForText("Лента пуста")
        host.click("Новое")
        host.waitForText("Запись Боба")
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPage() {
        val bob = host.newUser("bob")
        // Twenty-five posts are more than the first page holds, so the oldest ones only appear
        // after the next page has been fetched.
        for (n in 1..25) host.postBy(bob, "Запись $n")
        host.newUser("ann")
        host.signInAs("ann")
        host.waitForText("Запись 25")
        // The first page holds the newest twenty; the end of the list asks for the rest.
        compose.onNode(hasScrollToNodeAction()).performScrollToIndex(19)
        host.waitForText("Запись 5")
    }

    /**
     * Total likes on a post, read from like_check's result.total; the tests ask as Bob, the
     * author.
     */
    private fun likesOnServer(asUser: Int, postId: Int): Int =
        JSONObject(host.server.callAs(asUser, "like_check", "type", "post", "id", postId.toString()))
            .getJSONObject("result").getInt("total")

    @Test
    fun aLikeInTheFeedCountsOnTheServerAndARefusedOneRollsBack() {
        val bob = host.newUser("bob")
        val post = host.postBy(bob, "Запись Боба")
        host.newUser("ann")
        host.signInAs("ann")
        host.waitForText("Запись Боба")
        host.click("Нравится")
        // Only the text 1 is awaited on screen; the server's total is then polled until it
        // matches.
        host.waitForText("1")
        host.waitForServer { likesOnServer(bob, post) == 1 }
        // The post is gone from the server: the unlike is refused, the count stays, the code's error shows.
        host.server.callAs(bob, "post_delete", "id", post.toString())
        host.click("Нравится")
        host.waitForText("Не найдено")
        // The count still reads 1 after the refused toggle, which shows the screen rolled the
        // change back.
        compose.onNodeWithText("1").assertExists()
    }

    @Test
    fun thePostsLikeCountListsWhoLiked() {
        val bob = host.newUser("bob")
        val post = host.postBy(bob, "Запись Боба")
        val cid = host.newUser("cid")
        // Cid's like is made on the server before Ann signs in, so the post opens with a count of
        // 1; clicking that count opens the list of who liked.
        host.server.callAs(cid, "like_toggle", "type", "post", "id", post.toString())
        host.newUser("ann")
        host.signInAs("ann")
        host.click("Запись Боба")
        host.waitForText("Комментарии: 0")
        host.click("1")
        host.waitForText("Кому понравилось")
        host.waitForText("cid")
    }

    @Test
    fun aPicturePickedInTheComposerIsUploadedAndOpensInTheViewer() {
        val ann = host.newUser("ann")
        host.signInAs("ann")
        host.click("Новая запись")
        host.waitForText("Опубликовать")
        host.type("Заголовок", "С картинкой")
        host.click("Добавить картинку")
        host.pickFile(host.picture("sea.png"))
        host.waitForText("Убрать")
        host.click("Опубликовать")
        host.waitForText("Комментарии: 0")
        // On the server: the body with the picture, compressed to a JPEG.
        val body = JSONObject(host.server.callAs(ann, "blog_list", "user_id", ann.toString()))
            .getJSONObject("result").getJSONArray("items").getJSONObject(0).getString("body")
        // The body embeds the upload as [img]url[/img]; group 1 of the first match is the URL, and
        // !! fails the test if there is none.
        val url = Regex("\\[img](.+)\\[/img]").find(body)!!.groupValues[1]
        val jpeg = URL(url).readBytes()
        // A JPEG starts with the bytes FF D8; masking with 0xFF turns each signed Byte into 0 to
        // 255 so it compares with these ints.
        assertEquals(listOf(0xFF, 0xD8), listOf(jpeg[0].toInt() and 0xFF, jpeg[1].toInt() and 0xFF))
        host.back()
        // The feed that loaded before the post reads empty; pullDown refreshes it so that the new
        // post appears.
        host.waitForText("Лента пуста")
        host.pullDown()
        host.waitForText("С картинкой")
        host.click("Изображение")
        // Opening the viewer adds a second node described Изображение next to the feed's image, so
        // exactly two shows the viewer is open.
        compose.waitUntil(10_000) { compose.onAllNodes(hasContentDescription("Изображение")).fetchSemanticsNodes().size == 2 }
    }
}
