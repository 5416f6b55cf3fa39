package a

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

// Renamed names (see /work/shared/names.tsv).

/** CloseKt (material icons). */
object a_2 {
    /** Icons.Filled.Close. */
    @JvmStatic fun G(): ImageVector = Icons.Filled.Close
}
