/*
 * Returns the filled Close and PlayArrow icons of the Material icon set through static getters.
 */
package metrics

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.ui.graphics.vector.ImageVector

/** Icon getters (CloseKt, PlayArrowKt). */
object Dimension {
    @JvmStatic fun closeIcon(): ImageVector = Icons.Filled.Close
    @JvmStatic fun playIcon(): ImageVector = Icons.Filled.PlayArrow
}
