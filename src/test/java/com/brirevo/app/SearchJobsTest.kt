/*
 * Drives the app's search screens through Compose semantics, with AppRule supplying the running
 * app, a test server and helpers for users, sign-in, typing and waiting. Each test first puts its
 * data on the server. It then opens a search, either from the home top bar or from the friends
 * screen, types a query and follows the results back and forth. openSearch must run before
 * anything is typed into the global field, because it creates and signs in ann and waits for the
 * two-letter hint.
 */
package com.brirevo.app

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import stubs.HostRunner

/** The global search and the user search. */
@RunWith(HostRunner::class)
class SearchJobsTest {
    @get:Rule
    val host = AppRule()
    private val compose get() = host.compose

    /** Ann, signed in, opens the search from home's top bar. */
    private fun openSearch() {
        host.newUser("ann")
        host.signInAs("ann")
        compose.onNode(hasContentDescription("Поиск")).performClick()
        // The hint is waited for so that the search screen is shown and idle before any query is
        // typed.
        host.waitForText("Введите не меньше двух букв")
    }

    @Test
    fun aWordFindsPeoplePostsAndCommunitiesAndEachResultOpensIt() {
        val zebra = host.newUser("zebra")
        host.postBy(zebra, "Записки о полосках", "Текст про полоски")
        host.server.callAs(zebra, "group_create", "title", "Клуб полосок", "search", "1")
        openSearch()
        // The stem 'полос' appears in the post title, the post body and the community title, so
        // this one query must list both the post and the community.
        host.type("Люди, записи, сообщества", "полос")
        host.waitForText("Клуб полосок")
        host.click("Записки о полосках")
        host.waitForText("Текст про полоски")
        // Each back returns to the results list, which still holds the earlier query's hits, as
        // the next waits show.
        host.back()
        host.click("Клуб полосок")
        host.waitForText("Вступить")
        host.back()
        host.waitForText("Записки о полосках")
        // Replacing the whole text, rather than appending to it, leaves exactly 'zebr' as the
        // query, and that must match the login zebra.
        compose.onNode(hasSetTextAction()).performTextReplacement("zebr")
        host.click("@zebra")
        host.waitForText("Блог")
    }

    @Test
    fun aUserIsFoundByNameAndById() {
        val bob = host.newUser("bob")
        host.newUser("ann")
        host.signInAs("ann")
        host.click("Профиль")
        host.waitForText("@ann")
        // The profile's first unlabelled button is taken as the friends entry. Its semantics id is
        // captured so that the click targets that exact node, even if other unlabelled buttons
        // appear later.
        val friends = compose.onAllNodes(AppRule.UNLABELLED_BUTTON).fetchSemanticsNodes().first().id
        compose.onNode(SemanticsMatcher("friends button") { it.id == friends }).performClick()
        host.waitForText("Заявки")
        compose.onNode(hasContentDescription("Поиск")).performClick()
        host.type("Имя, логин или ID", "bo")
        host.waitForText("@bob")
        // Typing the numeric id that newUser returned searches by ID. The result row is then found
        // by its 'Открыть пользователя #id' label.
        compose.onNode(hasSetTextAction()).performTextReplacement("$bob")
        host.click("Открыть пользователя #$bob")
        host.waitForText("Добавить в друзья")
    }

    @Test
    fun aBlankQueryShowsNoResultsAndSendsNothing() {
        openSearch()
        host.type("Люди, записи, сообщества", "  ")
        // The test clock is advanced a full second so that any delayed search would have fired and
        // been counted.
        compose.mainClock.advanceTimeBy(1_000)
        assertTrue(compose.onAllNodes(hasText("Введите не меньше двух букв")).fetchSemanticsNodes().isNotEmpty())
        // The blank query must keep the minimum-length hint, and the server must have served no
        // 'search' call.
        assertEquals(0, host.server.served("search"))
    }
}
