package media

import androidx.compose.ui.graphics.vector.ImageVector

/** Icon cache that R8 merged into this holder: Icons.Outlined.MailOutline, built on first use. */
object UriCopier {
    @JvmField var mailOutlineIcon: ImageVector? = null
}
