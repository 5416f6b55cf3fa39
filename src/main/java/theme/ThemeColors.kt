/*
 * A stable holder of four colours. Each is built from a Long holding a colour's packed bits, which
 * are read back as unsigned.
 */
package theme
import text.*

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The app's own colour set beside the Material scheme (LocalAppColors): quote background, quote
 * content, accent, and text. Built from packed colour values, so that Java can build it.
 */
@Immutable
class ThemeColors(background: Long, content: Long, accent: Long, text: Long) {
    /**
     * toULong keeps the bits unchanged, so a value made by Color.value.toLong() rebuilds exactly
     * the same colour.
     */
    val quoteBackground: Color = Color(background.toULong())
    val content: Color = Color(content.toULong())
    val accent: Color = Color(accent.toULong())
    val text: Color = Color(text.toULong())
}
