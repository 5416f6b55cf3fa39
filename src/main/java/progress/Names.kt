/*
 * Reads the internal radio-button icon size token, which the file-level suppression allows.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package progress

import androidx.compose.ui.unit.Dp

/** RadioButtonTokens. */
object ProgressSizes {
    val diameter: Dp = androidx.compose.material3.tokens.RadioButtonTokens.IconSize
}
