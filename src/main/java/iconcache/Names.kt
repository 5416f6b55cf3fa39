/*
 * Holds Compose icon vectors in mutable static fields that stay null until the building code
 * stores them.
 */
package iconcache

import androidx.compose.ui.graphics.vector.ImageVector

/** The cache of the Pause icon (PauseKt._pause), filled by the code that builds it. */
object IconCache {
    @JvmField var pauseIcon: ImageVector? = null

    /** Icons.Outlined.MailOutline (MailOutlineKt._mailOutline), built by ComposableIconLambda on first use. */
    @JvmField var mailOutlineIcon: ImageVector? = null
}
