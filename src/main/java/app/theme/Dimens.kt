/*
 * Defines every size as a fixed Dp constant on one object, grouped into spacing, padding, element
 * sizes and corner radii. Many names share a value, with 4, 8, 12 and 16 dp recurring. Each name
 * is still a separate val, so changing one alters only the screens that use that name, not its
 * equal siblings. Members marked @JvmStatic with a @get:JvmName getter are reachable from Java as
 * static methods named after the property.
 */
package app.theme
import app.ui.*

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The app's one set of sizes. The screens name them under several holders (app.ui.theme.Dimens,
 * app.ui.Dimens, n9.Dimens, theme.Dimens, ...); all of them read this one. The members that Java
 * reads are static getters under their own names (`Dimens.spacing()`), since a Dp can't be a
 * Java field.
 */
object Dimens {
    // Spacing between items and blocks
    val spaceXs: Dp = 4.dp
    /**
     * The three 4 dp names stay separate, so editing spacingXs leaves spaceXs and smallSpacing at
     * 4 dp.
     */
    val spacingXs: Dp = 4.dp
    val smallSpacing: Dp = 4.dp
    val spaceSm: Dp = 8.dp
    val small: Dp = 8.dp
    @JvmStatic @get:JvmName("spacing") val spacing: Dp = 8.dp
    val spacingSmall: Dp = 8.dp
    val gapSmall: Dp = 8.dp
    @JvmStatic @get:JvmName("itemSpacing") val itemSpacing: Dp = 8.dp
    /**
     * listSpacing (8 dp) is the gap between cards in the offline queue list.
     */
    @JvmStatic @get:JvmName("listSpacing") val listSpacing: Dp = 8.dp
    val contentSpacing: Dp = 8.dp
    val actionSpacing: Dp = 8.dp
    val column: Dp = 12.dp
    val fieldSpacing: Dp = 12.dp
    val headerSpacing: Dp = 12.dp
    val spaceMd: Dp = 12.dp
    val spacingMedium: Dp = 12.dp
    val medium: Dp = 16.dp
    val gapMedium: Dp = 16.dp
    val sectionSpacing: Dp = 16.dp
    val screenSpacing: Dp = 16.dp

    // Padding
    val paddingSmall: Dp = 4.dp
    val counterPadding: Dp = 4.dp
    val paddingMedium: Dp = 8.dp
    val cellPadding: Dp = 8.dp
    @JvmStatic @get:JvmName("vertical") val vertical: Dp = 8.dp
    val verticalPadding: Dp = 8.dp
    val padding: Dp = 12.dp
    /**
     * itemPadding (12 dp) pads each offline queue card's content, and ListItemPadding takes its
     * value from it.
     */
    val itemPadding: Dp = 12.dp
    @JvmStatic @get:JvmName("horizontal") val horizontal: Dp = 16.dp
    val horizontalPadding: Dp = 16.dp
    @JvmStatic @get:JvmName("contentPadding") val contentPadding: Dp = 16.dp
    /**
     * listPadding (16 dp) is the offline queue list's content padding.
     */
    val listPadding: Dp = 16.dp
    val screenPadding: Dp = 16.dp

    // Sizes of icons, buttons, images and avatars
    val dividerThickness: Dp = 1.dp
    val accentBarWidth: Dp = 3.dp
    val progressInset: Dp = 8.dp
    val iconSmall: Dp = 18.dp
    val progressSize: Dp = 18.dp
    /**
     * iconPadding is 20 dp, more than iconSmall's 18 dp, and Java reads it as iconPadding().
     */
    @JvmStatic @get:JvmName("iconPadding") val iconPadding: Dp = 20.dp
    val removeButtonSize: Dp = 24.dp
    val iconSize: Dp = 24.dp
    val progressIndicatorSize: Dp = 24.dp
    val tabIndicatorWidth: Dp = 24.dp
    val avatarSize: Dp = 40.dp
    val buttonSize: Dp = 40.dp
    val sendButtonSize: Dp = 40.dp
    val imageSize: Dp = 64.dp
    val giftImageSize: Dp = 64.dp
    val groupPhotoSize: Dp = 72.dp

    // Corners
    val imageCorner: Dp = 8.dp
    val quoteCorner: Dp = 8.dp
    /**
     * Corner radii step from 8 dp for images and quotes, to 12 dp for cards and photos, to 16 dp
     * for voice bubbles and chips.
     */
    val cardRadius: Dp = 12.dp
    val photoCornerRadius: Dp = 12.dp
    val voiceCorner: Dp = 16.dp
    val chipCornerRadius: Dp = 16.dp
}
