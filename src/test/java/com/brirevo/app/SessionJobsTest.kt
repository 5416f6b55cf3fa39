/*
 * Tests the session's whole life: creating an account through the sign-up form, resetting a
 * password from a mailed link, the captcha and phone gates that a server answer opens, keeping a
 * stored token across restarts, logging out, and reacting to a token revoked outside the app. Each
 * test launches the app or signs in through AppRule and drives screens by their visible labels. It
 * then checks the server's state, such as user ids and whether a token is still signed in, rather
 * than only the UI. The last test checks that tab switches leave a single step back to home.
 */
package com.brirevo.app

import androidx.compose.ui.test.onNodeWithText
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import stubs.HostRunner

/** Sign-up, password reset, the captcha and phone gates, the stored session and logout. */
@RunWith(HostRunner::class)
class SessionJobsTest {
    @get:Rule
    val host = AppRule()
    private val compose get() = host.compose

    @Test
    fun signUpAsksForTheUserNameThenReachesHomeWithTheAccountOnTheServer() {
        host.launch()
        // Nobody is signed in here, so the first screen to wait for is the login one.
        host.waitForText("Войти")
        host.click("Зарегистрироваться")
        host.waitForText("Повтор пароля")
        host.type("Email", "bob@example.org")
        host.type("Пароль", "pass-5678")
        host.type("Повтор пароля", "pass-5678")
        host.click("Согласен с ")
        // The captcha is passed before the first submit, and the wait confirms it was accepted.
        host.solveCaptcha()
        host.waitForText("Проверка пройдена")
        host.click("Зарегистрироваться")
        // The user name was left empty: the code's message, the field, and no account yet.
        host.waitForText("Укажите имя пользователя")
        // Looking the email up proves that the refused submit created no account.
        assertNull(host.server.userIdOf("bob@example.org"))
        host.type("Имя пользователя", "bob")
        host.click("Зарегистрироваться")
        host.waitForText("Лента пуста")
        // The account is found by the login typed after the error, so the second submit is the one
        // that created it.
        assertNotNull(host.server.userIdOf("bob"))
        compose.onNodeWithText("Войти").assertDoesNotExist()
    }

    @Test
    fun aResetRequestAndItsMailLinkLetTheNewPasswordSignIn() {
        host.newUser("ann")
        host.launch()
        host.waitForText("Войти")
        host.click("Забыли пароль?")
        host.type("Email или логин", "ann@example.org")
        host.click("Отправить")
        host.waitForText("Если аккаунт существует, мы отправили письмо со ссылкой для сброса пароля.")
        val mail = host.server.lastMailTo("ann@example.org")!!
        // The link is taken from the raw mail text: an http URL through lostpass_reset.php and its
        // query, up to the next whitespace.
        val link = Regex("http\\S+lostpass_reset\\.php\\S+").find(mail)!!.value
        // The user opens the mail's link: the app shows the new-password screen.
        host.restart(link)
        host.waitForText("Повторите пароль")
        host.type("Новый пароль", "new-pass-99")
        host.type("Повторите пароль", "new-pass-99")
        host.click("Сохранить")
        // Signing in by email with the new password proves that the reset reached the server.
        host.signIn("ann@example.org", "new-pass-99")
        host.waitForText("Лента пуста")
    }

    /** Opens a new post with a title and sends it; the server's answer decides what follows. */
    private fun publishAPost(title: String) {
        host.click("Новая запись")
        host.waitForText("Опубликовать")
        host.type("Заголовок", title)
        host.type("Текст", "Первая запись")
        host.click("Опубликовать")
    }

    @Test
    fun captchaRequiredShowsTheGateAndPassingItReturnsToTheWriter() {
        val ann = host.newUser("ann")
        host.signInAs("ann")
        // The flags (true, false) turn on only the captcha check for ann; the phone-gate test
        // below passes (false, true).
        host.server.setUserChecks(ann, true, false)
        publishAPost("Привет")
        host.waitForText("Чтобы публиковать записи и писать сообщения, пройдите проверку.")
        // The post waits in the offline queue, whose worker sends it again once the device is online. The captcha is
        // passed once that send has answered, as its captcha_required, answered after the pass, opens the gate anew.
        host.waitForAnswer("post_create", 1) { HostRunner.announceNetwork(host.app) }
        host.solveCaptcha()
        host.waitForText("Captcha пройдена")
        // Continuing closes the gate and returns to the writer rather than to home, as the next
        // two checks confirm.
        host.click("Продолжить")
        // Back where the user was: the new post's form.
        host.waitForText("Опубликовать")
        compose.onNodeWithText("Продолжить").assertDoesNotExist()
    }

    @Test
    fun verificationRequiredShowsThePhoneGateAndTheCheckLetsTheUserOn() {
        val ann = host.newUser("ann")
        host.signInAs("ann")
        host.server.setUserChecks(ann, false, true)
        publishAPost("Привет")
        host.waitForText("Подтвердите телефон")
        // The phone is confirmed on the service's page (the stand-in's), then checked.
        host.server.setUserChecks(ann, false, false)
        // The check was cleared on the server first, so the retry finds nothing left to confirm
        // and lets the user back to the form.
        host.click("Проверить снова")
        host.waitForText("Опубликовать")
        compose.onNodeWithText("Подтвердите телефон").assertDoesNotExist()
    }

    @Test
    fun aRestartWithTheStoredSessionSkipsLogin() {
        host.newUser("ann")
        host.signInAs("ann")
        // A restart without a link relaunches the app, and the stored token alone must bring back
        // the home feed.
        host.restart()
        host.waitForText("Лента пуста")
        compose.onNodeWithText("Войти").assertDoesNotExist()
    }

    @Test
    fun logoutShowsLoginAndRevokesTheTokenOnTheServer() {
        host.newUser("ann")
        host.signInAs("ann")
        // The token is captured before logout so that the server can still be asked about it after
        // the app has dropped it.
        val token = host.sessionToken()!!
        assertTrue(host.server.isSignedIn(token))
        host.click("Профиль")
        host.waitForText("Стена")
        host.openSettingsFromProfile()
        host.click("Выйти")
        host.waitForText("Войти")
        assertFalse(host.server.isSignedIn(token))
        // A restart after logout must still land on login, which shows the stored session was
        // cleared and not just the screen changed.
        host.restart()
        host.waitForText("Войти")
    }

    @Test
    fun aSessionTheServerNoLongerKnowsLeadsToLogin() {
        host.newUser("ann")
        host.signInAs("ann")
        // Signed out elsewhere: the token is revoked on the server.
        val revoke = URL(host.server.baseUrl() + "api.php?act=auth_token_revoke").openConnection() as HttpURLConnection
        revoke.setRequestProperty("Authorization", "Bearer " + host.sessionToken())
        assertEquals(200, revoke.responseCode)
        // Opening messages makes the app call the server with the revoked token. That auth failure
        // must clear the stored token and show login.
        host.click("Сообщения")
        host.waitForText("Войти")
        assertNull(host.sessionToken())
    }

    @Test
    fun afterTabSwitchesBackGoesToHomeNotThroughEachTab() {
        host.newUser("ann")
        host.signInAs("ann")
        host.click("Сообщения")
        host.waitForText("Сообщений пока нет")
        host.click("Сообщества")
        host.waitForText("Нет сообществ")
        host.click("Уведомления")
        host.waitForText("Уведомлений нет")
        // One back after three tab switches must reach home, so the tabs replace one another
        // instead of stacking up.
        host.back()
        host.waitForText("Лента пуста")
    }
}
