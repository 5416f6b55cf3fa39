/*
 * Returns the Material filled Create icon to Java callers through a static getter.
 */
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Create
import androidx.compose.ui.graphics.vector.ImageVector

/** CreateKt. */
object CreateIcons {
    @JvmStatic fun createIcon(): ImageVector = Icons.Filled.Create
}
