/*
 * Defines fixed light and dark Material 3 colour schemes with explicit primary, secondary,
 * background, surface, variant, outline and error roles.
 */
package n9

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/** The app's two colour schemes; the theme picks one by the theme mode. */
object ColorSchemes {
    /**
     * Roles not listed, such as tertiary, the inverse colours and the surface-container shades,
     * keep the defaults of lightColorScheme and do not follow the colours set here. Surface shares
     * its value with background, and onSurface with onBackground, so content looks the same on
     * either.
     */
    @JvmField
    val lightScheme: ColorScheme = lightColorScheme(
        primary = Color(0xFF2F6DB5),
        onPrimary = Color.White,
        primaryContainer = Color(0xFFD6E4F7),
        onPrimaryContainer = Color(0xFF0B2A4D),
        secondary = Color(0xFF56657A),
        onSecondary = Color.White,
        secondaryContainer = Color(0xFFDAE2EF),
        onSecondaryContainer = Color(0xFF131C2A),
        background = Color(0xFFF7F9FC),
        onBackground = Color(0xFF1A1C1F),
        surface = Color(0xFFF7F9FC),
        onSurface = Color(0xFF1A1C1F),
        surfaceVariant = Color(0xFFE0E3E9),
        onSurfaceVariant = Color(0xFF44474D),
        outline = Color(0xFF74777E),
        error = Color(0xFFBA1A1A),
        onError = Color.White,
    )

    /**
     * Sets the same roles as the light scheme, and darkColorScheme fills the rest. Surface again
     * equals background, so any change to one must be made to the other to keep them matched.
     */
    @JvmField
    val darkScheme: ColorScheme = darkColorScheme(
        primary = Color(0xFFA6C8F5),
        onPrimary = Color(0xFF0B2F55),
        primaryContainer = Color(0xFF1E4B7E),
        onPrimaryContainer = Color(0xFFD6E4F7),
        secondary = Color(0xFFBDC7D9),
        onSecondary = Color(0xFF27313F),
        secondaryContainer = Color(0xFF3E4757),
        onSecondaryContainer = Color(0xFFDAE2EF),
        background = Color(0xFF121417),
        onBackground = Color(0xFFE2E2E6),
        surface = Color(0xFF121417),
        onSurface = Color(0xFFE2E2E6),
        surfaceVariant = Color(0xFF44474D),
        onSurfaceVariant = Color(0xFFC4C6CD),
        outline = Color(0xFF8E9198),
        error = Color(0xFFFFB4AB),
        onError = Color(0xFF690005),
    )
}
