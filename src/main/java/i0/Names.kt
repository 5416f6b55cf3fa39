/*
 * Reads two internal Compose foundation text values by suppressing the visibility checks, and
 * hands them to Java callers as plain numbers: the default cursor thickness and the size measured
 * for default text.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package i0
import androidx.compose.foundation.*

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density

// Renamed names of androidx.compose.foundation.text; its classes are internal, only these
// top-level values are reachable.

/** TextFieldCursorKt.DefaultCursorThickness (dp). */
object i1_2 {
    /**
     * Unwraps the Dp to its raw dp count as a Float.
     */
    @JvmField val a: Float = androidx.compose.foundation.text.DefaultCursorThickness.value
}

/** TextFieldDelegateKt.computeSizeForDefaultText (packed IntSize). */
object j1_2 {
    /**
     * The IntSize is packed into one Long, with the width in the upper 32 bits and the height in
     * the lower ones, so a 100 by 40 size becomes (100 shl 32) or 40.
     */
    @JvmStatic fun b(style: TextStyle, density: Density, fontFamilyResolver: FontFamily.Resolver): Long =
        androidx.compose.foundation.text.computeSizeForDefaultText(style, density, fontFamilyResolver).packedValue
}
