/*
 * Rounds the theme's small, medium and large shapes at 8, 12 and 16 dp; the other sizes keep the
 * Material 3 defaults.
 */
package n9
import androidx.compose.foundation.*

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

/** The app theme's shapes. */
object AppShapes {
    @JvmField
    val shapes: Shapes = Shapes(
        small = RoundedCornerShape(8.dp),
        medium = RoundedCornerShape(12.dp),
        large = RoundedCornerShape(16.dp),
    )
}
