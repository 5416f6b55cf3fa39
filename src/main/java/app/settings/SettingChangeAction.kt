/*
 * Builds selection handlers for option dialogs. Each takes the container and the option pairs and
 * returns a function of the chosen index. The handler saves the pair's first element with apply()
 * and then sets the matching observable value.
 */
package app.settings

import app.di.AppContainer
import app.theme.ThemeMode

val lockTimeoutAction: (AppContainer, List<Pair<*, *>>) -> (Int) -> Unit =
    { repository, options ->
        { index ->
            val appLockSettings = repository.appLockSettings
            val item = options[index]
            // Throws if first is not a Number. For example, 30000 is stored as is, while -1 is
            // stored as 0.
            val timeoutMs = (item.first as Number).toLong()
            // Any positive choice is stored as chosen; other values are stored as zero.
            val storedMs = if (timeoutMs > 0L) timeoutMs else 0L
            appLockSettings.prefs.edit().putLong("lock_timeout_ms", storedMs).apply()
            appLockSettings.lockTimeoutMs.value = storedMs
        }
    }

val themeAction: (AppContainer, List<Pair<*, *>>) -> (Int) -> Unit =
    { repository, options ->
        { index ->
            val themeSettings = repository.sessionLazy.value
            // Throws if the option's first element is not a ThemeMode.
            val selectedMode = options[index].first as ThemeMode
            themeSettings.prefs.edit().putString("theme_mode", selectedMode.name).apply()
            themeSettings.themeMode.value = selectedMode
        }
    }
