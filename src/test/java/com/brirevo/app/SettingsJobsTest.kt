/*
 * Checks the settings screens against both device storage and the server. Push mutes are read from
 * shared preferences, while the notify and privacy settings are read back through server calls. A
 * password change is proven by signing in again, and the dark theme by the brightness of the
 * rendered text colour. The app lock runs through Robolectric's keyguard and biometric shadows,
 * and the file also covers the update download and the notification-permission banner.
 * openSettings sets ann's id, which the later server checks use, so tests that query the server
 * must either go through it or set ann themselves.
 */
package com.brirevo.app

import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.TextLayoutResult
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt
import stubs.HostRunner

/** The settings hub, the account, the theme, the app lock, the update check and the notification permission. */
@RunWith(HostRunner::class)
class SettingsJobsTest {
    @get:Rule
    val host = AppRule()
    private val compose get() = host.compose

    /**
     * ann's server id, set by openSettings or by a test; it stays 0 until then.
     */
    private var ann = 0

    /** Ann, signed in, opens the settings from her profile header (its second button without a label). */
    private fun openSettings() {
        ann = host.newUser("ann")
        host.signInAs("ann")
        settingsFromHome()
    }

    private fun settingsFromHome() {
        host.click("Профиль")
        host.waitForText("@ann")
        host.openSettingsFromProfile()
    }

    /** The settings' switches in their order: the two push mutes, the server's seven, the app lock. */
    private fun clickSwitch(index: Int) {
        // Nodes with the Switch role are taken in tree order, indexed from 0: index 0 is the chat
        // push mute and index 9 is the app lock. The id is captured so that the click hits that
        // node even if other nodes share the role.
        val id = compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Switch)).fetchSemanticsNodes()[index].id
        host.click(SemanticsMatcher("switch $index") { it.id == id })
    }

    /** The colour that the first text showing [text] is drawn in. */
    private fun textColor(text: String): Color {
        val layouts = mutableListOf<TextLayoutResult>()
        // GetTextLayoutResult fills the list with the node's current layout, whose input style
        // holds the colour actually drawn rather than a theme value.
        compose.onAllNodes(hasText(text))[0].performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layouts) }
        return layouts.first().layoutInput.style.color
    }

    private fun openAccount() {
        openSettings()
        host.click("Настройки аккаунта")
        host.waitForText("Приватность")
    }

    @Test
    fun aSwitchChangesTheStoredMuteAndTheServersNotifySettings() {
        openSettings()
        clickSwitch(0)
        // Switch 0 writes its mute straight to the push preferences, so the value can be read at
        // once without waiting.
        assertTrue(host.app.getSharedPreferences("beon_push_prefs", Context.MODE_PRIVATE).getBoolean("mute_chat_push", false))
        clickSwitch(2)
        // Switch 2 is the first of the server's seven. Its saved state is polled from
        // account_notify_get by matching the exact JSON fragment for comments with enabled set to
        // 0.
        host.waitForServer { host.server.callAs(ann, "account_notify_get").contains("\"name\":\"comments\",\"label\":\"Комментарии\",\"enabled\":0") }
    }

    @Test
    fun privacySavedOnTheScreenIsOnTheServer() {
        openAccount()
        // Only the first 'Только друзья' row is clicked, and afterwards the server must report
        // privacy 2.
        compose.onAllNodes(hasText("Только друзья"))[0].performClick()
        host.click("Сохранить настройки")
        host.waitForServer { JSONObject(host.server.callAs(ann, "account_privacy_get")).getJSONObject("result").getInt("privacy") == 2 }
    }

    @Test
    fun aPasswordChangeLetsTheNewPasswordSignIn() {
        openAccount()
        host.type("Текущий пароль", AppRule.PASSWORD)
        host.type("Новый пароль", "new-pass-9")
        host.type("Повтор нового пароля", "new-pass-9")
        host.click("Сменить пароль")
        host.waitForText("Пароль изменён")
        // Back from the account screen returns to the settings hub, whose 'Выйти' logs out;
        // reaching home with the new password proves the change.
        host.back()
        host.click("Выйти")
        host.signIn("ann", "new-pass-9")
        host.waitForText("Главная")
    }

    @Test
    fun aWrongOldPasswordIsRefusedWithTheServersMessage() {
        openAccount()
        host.type("Текущий пароль", "not-my-password")
        host.type("Новый пароль", "new-pass-9")
        host.type("Повтор нового пароля", "new-pass-9")
        host.click("Сменить пароль")
        host.waitForText("Неверный или недопустимый пароль")
    }

    @Test
    fun theDarkThemeChangesTheSchemeAndSurvivesARestart() {
        openSettings()
        // In the light theme 'Lumo' is drawn dark, with luminance under 0.5. After the switch the
        // same text must turn light, and waitUntil polls because the recomposition is not
        // immediate.
        assertTrue(textColor("Lumo").luminance() < 0.5f)
        host.click("Тёмная")
        compose.waitUntil(5_000) { textColor("Lumo").luminance() > 0.5f }
        host.restart()
        host.waitForText("Главная")
        // After the restart the home title is light too, so the theme choice was stored.
        assertTrue(textColor("Главная").luminance() > 0.5f)
    }

    @Test
    fun withTheLockOnAReturnAfterTheTimeoutShowsTheLockUntilUnlocked() {
        // The keyguard shadow reports a secured device before the lock switch is turned on.
        shadowOf(host.app.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        openSettings()
        clickSwitch(9)
        // Back within the timeout: no lock.
        host.click("Через 1 минуту")
        host.leaveAndReturn()
        assertTrue(compose.onAllNodes(hasText("Приложение заблокировано")).fetchSemanticsNodes().isEmpty())
        // With 'Сразу' selected, any return must show the lock.
        host.click("Сразу")
        host.leaveAndReturn()
        host.waitForText("Приложение заблокировано")
        // The biometric shadow completes the open prompt as a success, and the lock text must then
        // disappear.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Приложение заблокировано")).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun aNewerVersionOnTheStandInIsOfferedAndDownloaded() {
        // The server is set to advertise build 9, named 1.2.0, with its download path; the check
        // must find it and start the download.
        host.server.setVersion(9, "1.2.0", "download_apk.php")
        openSettings()
        host.click("Проверить обновление")
        // The download has started.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Качаю v1.2.0", substring = true)).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun theBannerShowsWhileTheNotificationPermissionIsRefused() {
        ann = host.newUser("ann")
        host.launch()
        host.waitForText("Войти")
        // The prompt at start, refused; the device then reports its notifications off.
        host.refusePermission()
        // Notifications are reported off only after the refusal, as on a device where the user
        // turned them down.
        shadowOf(host.app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // The refusal alone, before any sign-in, must already set deniedOnce in the container's
        // notification settings.
        assertTrue(host.app.getContainer().notificationSettings.value.deniedOnce.value)
        host.signIn("ann@example.org", AppRule.PASSWORD)
        settingsFromHome()
        host.waitForText("Уведомления выключены")
    }
}
