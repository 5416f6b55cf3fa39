package com.brirevo.app

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import stubs.ApiStandIn
import stubs.HostRunner

/** The start: MainActivity from a fresh install, against the API stand-in. */
@OptIn(ExperimentalTestApi::class)
@RunWith(HostRunner::class)
class MainActivityTest {
    private lateinit var server: ApiStandIn

    @get:Rule(order = 0)
    val standIn = object : ExternalResource() {
        override fun before() {
            server = ApiStandIn.start(0)
            System.setProperty("api.base.url", server.baseUrl())
        }

        override fun after() {
            server.stop()
            System.clearProperty("api.base.url")
        }
    }

    @get:Rule(order = 1)
    // The app's coroutines resume on the main thread, as on a device, where navigation must run.
    val compose = createAndroidComposeRule<MainActivity>(StandardTestDispatcher())

    private fun signIn(login: String, password: String) {
        compose.onNode(hasSetTextAction() and hasText("Логин")).performTextInput(login)
        compose.onNode(hasSetTextAction() and hasText("Пароль")).performTextInput(password)
        compose.onNodeWithText("Войти").performClick()
    }

    private fun waitForText(text: String) = compose.waitUntilAtLeastOneExists(hasText(text), 10_000)

    @Test
    fun withoutSessionTheLoginScreenShows() {
        waitForText("Войти")
        compose.onNode(hasSetTextAction() and hasText("Логин")).assertExists()
        compose.onNodeWithText("Главная").assertDoesNotExist()
    }

    @Test
    fun signingInReachesTheHomeFeed() {
        server.createUser("ann", "ann@example.org", "pass-1234")
        waitForText("Войти")
        signIn("ann@example.org", "pass-1234")
        waitForText("Лента пуста")
        compose.onNodeWithText("Войти").assertDoesNotExist()
    }

    @Test
    fun aWrongPasswordShowsTheServersError() {
        server.createUser("ann", "ann@example.org", "pass-1234")
        waitForText("Войти")
        signIn("ann@example.org", "wrong-pass")
        waitForText("Неверный логин или пароль")
    }

    @Test
    fun eachBottomTabOpensItsScreen() {
        server.createUser("ann", "ann@example.org", "pass-1234")
        waitForText("Войти")
        signIn("ann@example.org", "pass-1234")
        waitForText("Лента пуста")
        for ((tab, shows) in TABS) {
            compose.onNodeWithText(tab).performClick()
            waitForText(shows)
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
