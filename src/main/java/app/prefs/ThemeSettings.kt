/*
 * Loads the saved theme mode name from the "beon_prefs" file into a mutable flow and falls back to
 * System for a missing or unknown name.
 */
package app.prefs

import android.content.Context
import app.theme.ThemeMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Настройки темы, сохраняемые локально через SharedPreferences.
 * Тема хранится как [ThemeMode.name]; чтение с fallback на [ThemeMode.System].
 */
class ThemeSettings(context: Context) {

    @JvmField val prefs = context.applicationContext
        .getSharedPreferences("beon_prefs", Context.MODE_PRIVATE)

    private val _themeMode = MutableStateFlow(
        readMode(prefs.getString(KEY_THEME_MODE, "System")),
    )
    @JvmField val themeMode: MutableStateFlow<ThemeMode> = _themeMode

    private companion object {
        const val KEY_THEME_MODE = "theme_mode"

        /**
         * valueOf throws for a name with no matching constant, and runCatching turns that into
         * System.
         */
        fun readMode(value: String?): ThemeMode {
            // A null stored value is treated as "System" before the lookup.
            val name = value ?: "System"
            return runCatching { ThemeMode.valueOf(name) }.getOrDefault(ThemeMode.System)
        }
    }
}
