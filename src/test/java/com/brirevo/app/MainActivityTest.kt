/*
 * Covers app start and sign-in: launch starts the activity with no session, signIn types
 * credentials into the login form, and signInAs reaches the signed-in app directly. Each test
 * asserts on a text that only the expected screen shows. eachBottomTabOpensItsScreen walks TABS in
 * order, so each marker text must appear only on its own tab's screen.
 */
package com.brirevo.app

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import stubs.HostRunner

/** The start: MainActivity from a fresh install, against the API stand-in. */
@RunWith(HostRunner::class)
class MainActivityTest {
    @get:Rule
    val host = AppRule()
    private val compose get() = host.compose

    @Test
    fun withoutSessionTheLoginScreenShows() {
        host.launch()
        host.waitForText("Войти")
        // Matching an editable node that holds Логин finds the login field itself and not just any
        // label with that text.
        compose.onNode(hasSetTextAction() and hasText("Логин")).assertExists()
        compose.onNodeWithText("Главная").assertDoesNotExist()
    }

    @Test
    fun signingInReachesTheHomeFeed() {
        host.newUser("ann")
        host.launch()
        host.signIn("ann@example.org", AppRule.PASSWORD)
        // The empty-feed message appears only on the home screen, so it marks arrival after
        // sign-in, and the login button must be gone.
        host.waitForText("Лента пуста")
        compose.onNodeWithText("Войти").assertDoesNotExist()
    }

    @Test
    fun aWrongPasswordShowsTheServersError() {
        host.newUser("ann")
        host.launch()
        host.signIn("ann@example.org", "wrong-pass")
        host.waitForText("Неверный логин или пароль")
    }

    @Test
    fun eachBottomTabOpensItsScreen() {
        host.newUser("ann")
        host.signInAs("ann")
        // Главная comes last in TABS, so the walk also checks returning to the start tab from
        // another one.
        for ((tab, shows) in TABS) {
            host.click(tab)
            host.waitForText(shows)
        }
    }

    private companion object {
        /** Each tab's label and a text that only its screen shows. */
        val TABS = listOf(
            "Сообщения" to "Сообщений пока нет",
            "Сообщества" to "Нет сообществ",
            "Уведомления" to "Уведомлений нет",
            "Профиль" to "Стена",
            "Главная" to "Лента пуста",
        )
    }
}
