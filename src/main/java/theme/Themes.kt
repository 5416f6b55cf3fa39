/*
 * Chooses the light or dark colour scheme from the chosen mode and wraps content in MaterialTheme
 * with the app's shapes and typography. appTheme lets callers that hold a composer and a plain
 * function object enter this. It runs AppTheme inside runComposable and calls the content with the
 * current composer, passing 0 as its changed flags.
 */
package theme
import androidx.compose.foundation.*

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.theme.ThemeMode
import app.ui3.runComposable
import n9.AppShapes
import n9.AppTypography
import n9.ColorSchemes

/** The app's Material theme: the colour scheme follows the theme mode the user picked. */
object Themes {

    /** Compiled-form entry (MainActivity's content): `appTheme(mode, content, composer, changed)`. */
    @JvmStatic
    fun appTheme(mode: ThemeMode, content: (Composer, Int) -> Any?, composer: Composer, changed: Int) =
        runComposable(composer, changed) { AppTheme(mode) { content(currentComposer, 0) } }

    /**
     * Recomposes when mode changes. Under System, it also follows later changes to the device
     * setting, because isSystemInDarkTheme reads the current configuration.
     */
    @Composable
    fun AppTheme(mode: ThemeMode, content: @Composable () -> Unit) {
        // System follows the device's dark setting; Light and Dark force one scheme.
        val dark = when (mode) {
            ThemeMode.Dark -> true
            ThemeMode.Light -> false
            ThemeMode.System -> isSystemInDarkTheme()
        }
        // Only the colour scheme depends on mode; shapes and typography are the same in both
        // schemes.
        MaterialTheme(
            colorScheme = if (dark) ColorSchemes.darkScheme else ColorSchemes.lightScheme,
            shapes = AppShapes.shapes,
            typography = AppTypography.typography,
            content = content,
        )
    }
}
