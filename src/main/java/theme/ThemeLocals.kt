/*
 * Holds the accent colour as packed bits in a Long and a Boolean composition local that reads
 * false wherever nothing provides it.
 */
package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The app's own composition locals and the accent colour of its colour set. */
object ThemeLocals {
    @JvmField
    val accent: Long = Color(0xFF2F6DB5).value.toLong()

    /**
     * A static local, so a change to the provided value recomposes the whole subtree under the
     * provider.
     */
    @JvmField
    val flagLocal: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }
}
