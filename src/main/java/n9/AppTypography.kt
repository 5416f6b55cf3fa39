/*
 * Supplies the theme's text styles, all at their Material 3 default values.
 */
package n9

import androidx.compose.material3.Typography

/** The app theme's typography: the Material 3 type scale. */
object AppTypography {
    @JvmField
    val typography: Typography = Typography()
}
