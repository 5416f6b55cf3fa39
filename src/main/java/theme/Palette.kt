/*
 * Two colour constants kept as the packed bits of a Color, stored as Long so callers can read them
 * without the Color value class.
 */
package theme

import androidx.compose.ui.graphics.Color

/**
 * Base colours of the app's own colour set (quote blocks), as packed colour values. Translucent
 * greys, so that they read on both the light and the dark scheme.
 */
object Palette {
    @JvmField
    val background: Long = Color(0x1F808080).value.toLong()

    @JvmField
    val content: Long = Color(0xFF808080).value.toLong()
}
