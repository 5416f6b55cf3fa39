/*
 * Each setter builds an action from app.settings and runs it at once against the shared
 * AppContainer. The view model keeps nothing besides that container.
 */
package app.viewmodel
import androidx.lifecycle.*

import androidx.lifecycle.ViewModel
import app.di.AppContainer
import app.settings.SettingToggleHandler
import app.settings.lockTimeoutAction
import app.settings.themeAction
import app.theme.ThemeMode

/**
 * The local settings of the settings screen: theme, push mutes and app lock. Each setter stores
 * the value in its preferences and in the flow the screen shows.
 */
class SettingsViewModel(val container: AppContainer) : ViewModel() {

    /**
     * A one-entry option list is built from the mode and its name, and index 0 runs that single
     * entry. lockTimeoutAction below follows the same pattern.
     */
    fun setTheme(mode: ThemeMode) = themeAction(container, listOf(mode to mode.name))(0)

    /**
     * Each toggle setter creates a SettingToggleHandler with its own fixed index and invokes it
     * with the new value.
     */
    fun setMuteChat(value: Boolean) {
        SettingToggleHandler(container, 2).invoke(value)
    }

    fun setMuteNotify(value: Boolean) {
        SettingToggleHandler(container, 3).invoke(value)
    }

    fun setAppLock(value: Boolean) {
        SettingToggleHandler(container, 0).invoke(value)
    }

    fun setStrongBiometric(value: Boolean) {
        SettingToggleHandler(container, 1).invoke(value)
    }

    fun setLockTimeout(timeoutMs: Long) = lockTimeoutAction(container, listOf(timeoutMs to ""))(0)
}
