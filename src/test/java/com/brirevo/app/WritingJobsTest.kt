/*
 * Tests writing posts and checks each outcome on the server. The cases are a new post with its
 * category, privacy and main flag, an edit with an uploaded picture, categories made and renamed
 * inside the composer, a draft kept between openings, the offline queue, and a blank post.
 * openComposer signs ann in and opens the composer, creating ann only if the server does not know
 * her yet. A test can therefore create her first with its own data. postOnServer and annsPosts
 * read result objects from the server's JSON for the field checks.
 */
package com.brirevo.app

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performTextReplacement
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import stubs.HostRunner

/** Writing and editing posts, blog categories, drafts and the offline queue. */
@RunWith(HostRunner::class)
class WritingJobsTest {
    @get:Rule
    val host = AppRule()
    private val compose get() = host.compose

    /**
     * ann's server id, set by openComposer or by a test before the helpers read it.
     */
    private var ann = 0

    private fun openComposer() {
        // Reusing an existing ann lets a test create her first, as the category setup below does,
        // without making a second user.
        ann = host.server.userIdOf("ann") ?: host.newUser("ann")
        host.signInAs("ann")
        compose.onNode(hasContentDescription("Новая запись")).performClick()
        host.waitForText("Опубликовать")
    }

    private fun postOnServer(id: Int): JSONObject =
        JSONObject(host.server.callAs(ann, "post_get", "id", "$id")).getJSONObject("result")

    private fun annsPosts() = JSONObject(host.server.callAs(ann, "blog_list", "user_id", "$ann"))
        .getJSONObject("result").getJSONArray("items")

    @Test
    fun aPostWrittenOnTheScreenIsOnTheServerWithItsSettings() {
        // The category is created on the server before the composer opens, so it is already listed
        // as a choice.
        val hiking = JSONObject(host.server.callAs(host.newUser("ann"), "blog_cat_create", "title", "Походы"))
            .getJSONObject("result").getInt("cat_id")
        openComposer()
        host.type("Заголовок", "Поездка")
        host.type("Текст", "Горы и море")
        host.click("Походы")
        // Who sees it: the first of the two option rows.
        compose.onAllNodes(hasText("Только друзья"))[0].performSemanticsAction(SemanticsActions.OnClick)
        host.click("Опубликовать")
        // The server is polled until exactly one post exists, and that post's full record is then
        // fetched by id.
        host.waitForServer { annsPosts().length() == 1 }
        val post = postOnServer(annsPosts().getJSONObject(0).getInt("blogentry_id"))
        assertEquals("Горы и море", post.getString("blogentry_body"))
        assertEquals(hiking, post.getInt("blogentry_blogentrycat_id"))
        assertEquals(2, post.getInt("blogentry_privacy"))
        // The post is expected to carry privacy 2 for 'Только друзья' and blogentry_main 1,
        // although no step on the screen sets the main flag.
        assertEquals(1, post.getInt("blogentry_main"))
        host.waitForText("Горы и море")
    }

    @Test
    fun anEditChangesThePostOnTheServer() {
        ann = host.newUser("ann")
        val id = host.postBy(ann, "Черновик мысли", "Старый текст")
        host.signInAs("ann")
        host.click("Черновик мысли")
        host.waitForText("Комментарии: 0")
        // The first 'Ещё' menu belongs to the post itself, and its 'Изменить' opens the editor.
        compose.onAllNodes(hasContentDescription("Ещё"))[0].performClick()
        host.click("Изменить")
        host.waitForText("Сохранить")
        // Only the field holding the old body is replaced, so the title stays as it was.
        compose.onNode(hasSetTextAction() and hasText("Старый текст")).performTextReplacement("Новый текст")
        host.click("Добавить картинку")
        host.pickFile(host.picture("sea.png"))
        // Text containing 'http' shows that the picked image was uploaded and its link put into
        // the body.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("http", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        host.click("Сохранить")
        // The saved body must start with the new text, then a newline and the [img] tag.
        host.waitForServer { postOnServer(id).getString("blogentry_body").startsWith("Новый текст\n[img]") }
    }

    @Test
    fun aCategoryMadeInTheEditorCanBeChosenAndRenamed() {
        openComposer()
        host.type("Новая категория", "Фильмы")
        host.click("Создать")
        // The field empties and the new category is among the choices.
        compose.waitUntil(10_000) {
            // Both conditions must hold: no input field still holds 'Фильмы', yet some other node
            // shows it.
            compose.onAllNodes(hasSetTextAction() and hasText("Фильмы")).fetchSemanticsNodes().isEmpty() &&
                compose.onAllNodes(hasText("Фильмы")).fetchSemanticsNodes().isNotEmpty()
        }
        host.type("Текст", "О фильмах")
        host.click("Фильмы")
        // Chosen, it can be renamed.
        compose.onNode(hasSetTextAction() and hasText("Фильмы")).performTextReplacement("Кинофильмы")
        host.click("Переименовать")
        // A non-editable 'Кинофильмы' shows that the renamed category appears among the choices,
        // not just in the field.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Кинофильмы") and !hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        host.click("Опубликовать")
        host.waitForServer { annsPosts().length() == 1 }
        val made = JSONObject(host.server.callAs(ann, "blog_cats", "user_id", "$ann")).getJSONObject("result").toString()
        val post = postOnServer(annsPosts().getJSONObject(0).getInt("blogentry_id"))
        // The post's category id must be paired with the new title in blog_cats, so the rename and
        // the choice hit the same category.
        assertTrue(made.contains("\"cat_id\":${post.getInt("blogentry_blogentrycat_id")},\"title\":\"Кинофильмы\""))
    }

    @Test
    fun aDraftIsKeptUntilSent() {
        openComposer()
        host.type("Заголовок", "Недописанное")
        // The composer keeps its draft 400 ms after the last keystroke.
        compose.mainClock.advanceTimeBy(500)
        host.back()
        host.waitForText("Главная")
        compose.onNode(hasContentDescription("Новая запись")).performClick()
        host.waitForText("Недописанное")
        host.type("Текст", "Дописал")
        host.click("Опубликовать")
        host.waitForServer { annsPosts().length() == 1 }
        host.waitForText("Комментарии: 0")
        host.back()
        host.waitForText("Главная")
        compose.onNode(hasContentDescription("Новая запись")).performClick()
        host.waitForText("Опубликовать")
        // After publishing, a fresh composer shows no old title, so sending the post cleared its
        // draft.
        assertTrue(compose.onAllNodes(hasText("Недописанное")).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun aPostWrittenWhileTheServerIsDownIsQueuedAndSentAfterARetry() {
        openComposer()
        host.server.stop()
        host.type("Заголовок", "Из метро")
        host.type("Текст", "Связи нет")
        host.click("Опубликовать")
        // With the server stopped, publishing puts the post in the queue, and the count shows one
        // item waiting.
        host.waitForText("Очередь отправки: 1")
        // Under the snackbar that says the post is queued.
        compose.onNodeWithText("Очередь отправки: 1").performSemanticsAction(SemanticsActions.OnClick)
        host.waitForText("Из метро")
        // The server resumes only after the queued item is open, so the send from this screen has
        // to deliver it.
        host.server.resume()
        // The waiting post is sent now.
        host.click("Отправить")
        host.waitForOfflineSend { annsPosts().length() == 1 }
    }

    @Test
    fun anEmptyPostIsRefused() {
        openComposer()
        host.type("Текст", "   ")
        // Text made only of whitespace keeps the publish button disabled.
        compose.onNodeWithText("Опубликовать").assertIsNotEnabled()
    }
}
