/*
 * Supplies the ThemeColors that screens read through LocalAppColors when no provider sets one;
 * being static, a change to a provided value recomposes everything under the provider.
 */
package app.ui.theme
import ui.*

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import theme.Palette
import theme.ThemeColors
import theme.ThemeLocals

/**
 * The app's own colours beside MaterialTheme. The default is the one the first commit builds
 * (ui.recording.SingletonFactory index 4): palette background and content, the accent, and text
 * as the content colour at 85 % alpha.
 */
val LocalAppColors: ProvidableCompositionLocal<ThemeColors> = staticCompositionLocalOf {
    // Palette.content is read as a packed Color value, given 0.85 alpha, and stored back as its
    // packed bits in a Long.
    ThemeColors(
        Palette.background,
        Palette.content,
        ThemeLocals.accent,
        Color(Palette.content.toULong()).copy(alpha = 0.85f).value.toLong(),
    )
}
