package app.nav

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * A tab with its route, label and icon.
 */
data class Tab(
    val route: String,
    val label: String,
    val icon: ImageVector
)
