/*
 * Drives the app's post screen through Compose test nodes as the signed-in user ann and checks
 * each effect against the test server: comment text, subscription flags, pin and delete state,
 * uploaded pictures and complaint reports. Most tests start from openBobsPost, which fills the
 * shared bob and post ids that commentsOnServer and subscribedOnServer read afterwards, so those
 * helpers are only meaningful after it has run. Buttons without a label are told apart by position
 * or order among AppRule.UNLABELLED_BUTTON nodes, and menu buttons by their index among nodes
 * described as "Ещё".
 */
package com.brirevo.app

import android.content.Intent
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.ui3.AppUtils
import org.json.JSONObject
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.ExperimentalTestApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.HostRunner

/** A post, its comment thread, the thread's subscription and complaints. */
@OptIn(ExperimentalTestApi::class)
@RunWith(HostRunner::class)
class PostJobsTest {
    @get:Rule
    val host = AppRule()
    private val compose get() = host.compose

    /**
     * Both ids are set by openBobsPost (or directly in the deep-link test) and read by the server
     * helpers; they stay 0 until then.
     */
    private var bob = 0
    private var post = 0

    /** Bob's post (with Bob's [comments]) on the server; Ann opens it from her feed. */
    private fun openBobsPost(vararg comments: String) {
        bob = host.newUser("bob")
        post = host.postBy(bob, "Запись Боба", "Сегодня солнечно")
        for (c in comments) host.server.callAs(bob, "post_comment_add", "id", "$post", "body", c)
        host.newUser("ann")
        host.signInAs("ann")
        host.click("Запись Боба")
        // The comment counter matching the number seeded proves the post screen has loaded its
        // thread before the test acts.
        host.waitForText("Комментарии: ${comments.size}")
    }

    /** The bodies of the post's comments on the server. */
    private fun commentsOnServer(): List<String> {
        // Reads the thread as bob and keeps the server's order, which the tests rely on when they
        // compare whole lists or pick an index such as [1].
        val items = JSONObject(host.server.callAs(bob, "post_comments_list", "id", "$post"))
            .getJSONObject("result").getJSONArray("items")
        return (0 until items.length()).map { items.getJSONObject(it).getString("comment_body") }
    }

    /** Types [text] into the thread's composer and presses its send button (the icon at its bottom right). */
    private fun sendComment(text: String) {
        host.type("Написать комментарий…", text)
        pressSend()
    }

    private fun pressSend() {
        // Scores each unlabelled button as y * 10_000 + x and takes the highest, so the lowest row
        // wins and the rightmost breaks ties: at (300, 800) the score is 8_000_300, beating
        // 8_000_020 at (20, 800).
        val send = compose.onAllNodes(AppRule.UNLABELLED_BUTTON).fetchSemanticsNodes()
            .maxBy { it.positionInRoot.y * 10_000 + it.positionInRoot.x }.id
        compose.onNode(SemanticsMatcher("send button") { it.id == send }).performClick()
    }

    @Test
    fun aPostOpensWithItsTitleAndBody() {
        openBobsPost()
        host.waitForText("Сегодня солнечно")
        // Its menu opens the post's page in a browser.
        compose.onAllNodes(hasContentDescription("Ещё")).onLast().performClick()
        host.click("Открыть в браузере")
        val opened = shadowOf(host.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(AppUtils.blogEntryUrl(post, "bob"), opened.dataString)
    }

    @Test
    fun aCommentIsWrittenRepliedEditedAndDeletedOnTheServer() {
        // The seeded comment from bob makes ann's first comment the second entry on the server.
        openBobsPost("Спасибо, что читаете")
        sendComment("Отличная запись")
        host.waitForText("Комментарии: 2")
        host.waitForServer { commentsOnServer() == listOf("Спасибо, что читаете", "Отличная запись") }
        // A reply to Bob; cancelling it first keeps what was typed.
        host.click("Ответить")
        host.waitForText("Ответ для bob")
        host.type("Написать комментарий…", "И вам спасибо")
        compose.onNode(hasContentDescription("Отмена")).performClick()
        compose.waitUntilDoesNotExist(hasText("Ответ для bob"))
        compose.onNode(hasSetTextAction() and hasText("И вам спасибо")).assertExists()
        host.click("Ответить")
        host.waitForText("Ответ для bob")
        pressSend()
        host.waitForText("Комментарии: 3")
        // Checks containment rather than equality, so the reply body may hold more than the typed
        // text as long as it is the third comment.
        host.waitForServer { commentsOnServer().getOrNull(2)?.contains("И вам спасибо") == true }
        // Ann edits her first comment, then deletes it.
        compose.onAllNodes(hasContentDescription("Ещё"))[1].performClick()
        host.click("Изменить")
        host.waitForText("Изменить")
        compose.onNode(hasSetTextAction() and hasText("Отличная запись")).performTextReplacement("Прекрасная запись")
        // In edit mode the last unlabelled button confirms the edit.
        compose.onAllNodes(AppRule.UNLABELLED_BUTTON).onLast().performClick()
        // The edit must change entry [1] in place rather than add a comment.
        host.waitForServer { commentsOnServer()[1] == "Прекрасная запись" }
        host.waitForText("Прекрасная запись")
        // What is sent after the edit is a new comment.
        sendComment("Ещё раз спасибо")
        host.waitForServer { commentsOnServer().size == 4 }
        // Four comments with [1] unchanged shows the composer left edit mode, so the new text was
        // added and did not overwrite the edited comment.
        assertEquals("Прекрасная запись", commentsOnServer()[1])
        host.waitForText("Комментарии: 4")
        compose.onAllNodes(hasContentDescription("Ещё"))[1].performClick()
        host.click("Удалить")
        host.waitForText("Удалить комментарий?")
        // The first click chose the menu item; this one confirms the dialog.
        host.click("Удалить")
        host.waitForText("Комментарии: 3")
        host.waitForServer { commentsOnServer().size == 3 }
        assertTrue("Прекрасная запись" !in commentsOnServer())
    }

    /**
     * Asks the server as the given user, so the flag is that user's subscription to the post's
     * thread.
     */
    private fun subscribedOnServer(user: Int): Boolean =
        JSONObject(host.server.callAs(user, "comment_subscribe_get", "type", "post", "id", "$post"))
            .getJSONObject("result").getBoolean("subscribed")

    @Test
    fun subscribingToTheThreadSetsTheServersFlagBothWays() {
        openBobsPost()
        // The !! fails the test at once if the server knows no user ann.
        val ann = host.server.userIdOf("ann")!!
        host.click("Подписаться")
        host.waitForText("Отписаться")
        host.waitForServer { subscribedOnServer(ann) }
        host.click("Отписаться")
        host.waitForText("Подписаться")
        host.waitForServer { !subscribedOnServer(ann) }
    }

    @Test
    fun aMentionTypedInTheCommentOffersThatUser() {
        openBobsPost()
        host.type("Написать комментарий…", "Привет, @bo")
        host.waitForText("@bob")
        host.click("@bob")
        // Picking the suggestion replaces the partial "@bo" with the full name and appends a
        // space.
        compose.onNode(hasSetTextAction() and hasText("Привет, @bob ")).assertExists()
    }

    @Test
    fun theAuthorPinsAndDeletesThePost() {
        // Ann writes the post herself, so its menu offers the author's pin and delete actions.
        val ann = host.newUser("ann")
        host.postBy(ann, "Моя запись", "Текст")
        // Lists ann's posts; with only one post, index 0 is the one being pinned.
        fun onServer() = JSONObject(host.server.callAs(ann, "blog_list", "user_id", "$ann"))
            .getJSONObject("result").getJSONArray("items")
        host.signInAs("ann")
        host.click("Моя запись")
        host.waitForText("Комментарии: 0")
        compose.onAllNodes(hasContentDescription("Ещё")).onLast().performClick()
        host.click("Закрепить")
        host.waitForServer { onServer().getJSONObject(0).getBoolean("fixed") }
        compose.onAllNodes(hasContentDescription("Ещё")).onLast().performClick()
        host.click("Удалить")
        host.waitForText("Удалить запись?")
        host.click("Удалить")
        // Gone from the server, and the screen goes back to the feed.
        host.waitForServer { onServer().length() == 0 }
        host.waitForText("Главная")
    }

    @Test
    fun aPictureAttachedToACommentIsUploadedIntoItsBody() {
        openBobsPost()
        // The first unlabelled button here is the attachment button, ahead of the send button.
        compose.onAllNodes(AppRule.UNLABELLED_BUTTON).onFirst().performClick()
        host.pickFile(host.picture("cat.png"))
        // Waits up to 10 seconds for the picked image's preview before sending.
        compose.waitUntilAtLeastOneExists(hasContentDescription("Изображение"), 10_000)
        sendComment("Смотрите")
        // Exactly one comment must exist and carry an image tag.
        host.waitForServer { commentsOnServer().singleOrNull()?.contains("[img]") == true }
        // The typed text leads the body, with the uploaded image after it.
        assertTrue(commentsOnServer().single().startsWith("Смотрите"))
    }

    @Test
    fun aLinkToACommentOnALaterPageOpensThePostAtThatComment() {
        bob = host.newUser("bob")
        post = host.postBy(bob, "Запись Боба", "Сегодня солнечно")
        // Collects the comment ids in posting order so the link can target the last of the 25.
        val ids = (1..25).map {
            JSONObject(host.server.callAs(bob, "post_comment_add", "id", "$post", "body", "Комментарий $it"))
                .getJSONObject("result").getInt("comment_id")
        }
        host.newUser("ann")
        host.signInAs("ann")
        // Restarts the app on a link to the last comment's anchor within the post's URL.
        host.restart(AppUtils.commentAnchor(ids.last(), AppUtils.blogEntryUrl(post, "bob")))
        host.waitForText("Комментарий 25")
    }

    /** 320 dp wide: on wider screens Robolectric never settles the measure of a dialog holding a text field. */
    @Test
    @Config(qualifiers = "w320dp-h891dp")
    fun aComplaintAboutACommentReachesTheServerWithItsCategory() {
        openBobsPost("Купите слона")
        compose.onAllNodes(hasContentDescription("Ещё")).onFirst().performClick()
        host.click("Пожаловаться")
        host.click("Сексуальный контент")
        host.click("Спам")
        // Both categories were clicked before sending; the assertion on reason checks which
        // category code the server received.
        host.click("Отправить")
        host.waitForServer { host.server.lastReport() != null }
        val report = host.server.lastReport()!!
        assertEquals(3, report["reason"])
        // The reported URL must name the post the comment belongs to.
        assertTrue(report["url"].toString().contains("$post"))
    }

    @Test
    fun anEmptyCommentIsNotSent() {
        openBobsPost()
        host.type("Написать комментарий…", "   ")
        // A composer holding only spaces leaves the send button disabled.
        compose.onAllNodes(AppRule.UNLABELLED_BUTTON).onLast().assertIsNotEnabled()
        // Read without waiting, since nothing should have been sent.
        assertEquals(emptyList<String>(), commentsOnServer())
    }
}
