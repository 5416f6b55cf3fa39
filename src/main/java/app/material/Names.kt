/*
 * Exposes Material 3 composables and composition locals as static members that take the composer,
 * a changed mask and a defaults mask. Each wrapper runs inside runComposable and rebuilds the
 * library call. isDefault(i) tests bit 1 shl i, so index 3 is the value 8. A set bit picks the
 * library default; a clear bit uses the passed value, with packed Long colours and text units
 * turned back into Color and TextUnit. The Color overload of text converts with
 * color.value.toLong() and forwards, so both paths share one body. The file-wide suppression lets
 * the code name library members such as LocalColorScheme directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.material
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.ui3.runComposable

// Material 3 under the names the first commit calls it by. Compiled-form members take the raw
// values of Color (a packed Long), TextUnit (a packed Long) and the like; a set bit of `defaults`
// means "use the default" for that parameter, counted in the library function's own order.

private fun Int.isDefault(index: Int) = this and (1 shl index) != 0

/** material3 ColorSchemeKt: LocalColorScheme (what MaterialTheme.colorScheme reads). */
object ColorSchemeLocal {
    /**
     * Holds the library's own CompositionLocal object, so reading current gives the scheme that
     * MaterialTheme provides.
     */
    @JvmField
    val local: ProvidableCompositionLocal<ColorScheme> = LocalColorScheme
}

/** material3 TypographyKt: LocalTypography (what MaterialTheme.typography reads). */
object TypographyLocal {
    /**
     * Holds the same object as LocalTypography, so reading it matches MaterialTheme.typography.
     */
    @JvmField
    val local: ProvidableCompositionLocal<Typography> = LocalTypography
}

/** material3 TextKt: Text. */
object TextComposables {
    /**
     * `text(text, modifier, color, fontSize, letterSpacing, fontWeight, lineHeight, overflow,
     * softWrap, maxLines, minLines, style, composer, changed, changed1, defaults)`: Text with the
     * parameters the shrinker found always absent left out; [defaults] counts Text's own 17.
     */
    @JvmStatic
    fun text(
        text: String,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        letterSpacing: Long,
        fontWeight: FontWeight?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        style: TextStyle?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) = runComposable(composer, changed) {
        // Bit indexes follow Text's own parameter order. For example, defaults = 4 + 65536
        // (indexes 2 and 16) leaves color Unspecified and takes style from LocalTextStyle. color
        // goes through toULong into Color; fontSize, letterSpacing and lineHeight become TextUnit,
        // and overflow becomes TextOverflow. modifier is checked only for null, and a null style
        // also falls back to LocalTextStyle.current.
        Text(
            text,
            modifier ?: Modifier,
            color = if (defaults.isDefault(2)) Color.Unspecified else Color(color.toULong()),
            fontSize = if (defaults.isDefault(3)) TextUnit.Unspecified else TextUnit(fontSize),
            fontWeight = if (defaults.isDefault(5)) null else fontWeight,
            letterSpacing = if (defaults.isDefault(7)) TextUnit.Unspecified else TextUnit(letterSpacing),
            lineHeight = if (defaults.isDefault(10)) TextUnit.Unspecified else TextUnit(lineHeight),
            overflow = if (defaults.isDefault(11)) TextOverflow.Clip else TextOverflow(overflow),
            softWrap = if (defaults.isDefault(12)) true else softWrap,
            maxLines = if (defaults.isDefault(13)) Int.MAX_VALUE else maxLines,
            minLines = if (defaults.isDefault(14)) 1 else minLines,
            style = if (defaults.isDefault(16) || style == null) LocalTextStyle.current else style,
        )
    }

    /** The same, for Kotlin callers that pass a [Color] (a scheme colour) rather than its packed value. */
    @JvmStatic
    fun text(
        text: String,
        modifier: Modifier?,
        color: Color,
        fontSize: Long,
        letterSpacing: Long,
        fontWeight: FontWeight?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        style: TextStyle?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) = text(
        text, modifier, color.value.toLong(), fontSize, letterSpacing, fontWeight, lineHeight, overflow,
        softWrap, maxLines, minLines, style, composer, changed, changed1, defaults,
    )
}

/** material3 IconKt: Icon. */
object IconComposables {
    /** `icon(imageVector, contentDescription, modifier, tint, composer, changed, defaults)` */
    @JvmStatic
    fun icon(
        imageVector: ImageVector,
        contentDescription: String?,
        modifier: Modifier?,
        tint: Long,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = runComposable(composer, changed) {
        // Only index 3, the value 8, is read. When set, the tint is the local content colour;
        // otherwise it is the packed tint Long. modifier ignores its bit and is checked only for
        // null.
        Icon(
            imageVector,
            contentDescription,
            modifier ?: Modifier,
            tint = if (defaults.isDefault(3)) LocalContentColor.current else Color(tint.toULong()),
        )
    }
}

/** material3 ProgressIndicatorKt: CircularProgressIndicator. */
object ProgressIndicators {
    /** `circular(modifier, color, strokeWidth (dp), trackColor, strokeCap, composer, changed, defaults)` */
    @JvmStatic
    fun circular(
        modifier: Modifier?,
        color: Long,
        strokeWidth: Number,
        trackColor: Long,
        strokeCap: Int,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = runComposable(composer, changed) {
        // Indexes 1 to 4 cover color, strokeWidth, trackColor and strokeCap. A set bit picks the
        // ProgressIndicatorDefaults value, including the indeterminate track colour and stroke
        // cap. strokeWidth arrives as any Number and is read as a float in dp, so 3 gives 3.dp.
        CircularProgressIndicator(
            modifier ?: Modifier,
            color = if (defaults.isDefault(1)) ProgressIndicatorDefaults.circularColor else Color(color.toULong()),
            strokeWidth = if (defaults.isDefault(2)) ProgressIndicatorDefaults.CircularStrokeWidth else strokeWidth.toFloat().dp,
            trackColor = if (defaults.isDefault(3)) ProgressIndicatorDefaults.circularIndeterminateTrackColor
            else Color(trackColor.toULong()),
            strokeCap = if (defaults.isDefault(4)) ProgressIndicatorDefaults.CircularIndeterminateStrokeCap
            else StrokeCap(strokeCap),
        )
    }
}

/** material3 ButtonKt: Button. */
object ButtonComposables {
    /**
     * `button(onClick, modifier, enabled, shape, colors, elevation, content, composer, changed,
     * defaults)`: Button without border, contentPadding and interactionSource, which the shrinker
     * found always absent; [defaults] counts Button's own 10 parameters.
     */
    @JvmStatic
    fun button(
        onClick: () -> Any?,
        modifier: Modifier?,
        enabled: Boolean,
        shape: Shape?,
        colors: ButtonColors?,
        elevation: ButtonElevation?,
        content: (RowScope, Composer, Int) -> Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = runComposable(composer, changed) {
        // Only enabled reads the mask, at index 2. shape, colors and elevation fall back to
        // ButtonDefaults when null, and the modifier falls back to Modifier. onClick is wrapped to
        // fit the () -> Unit the library expects, and content is called with the row scope, the
        // current composer and a changed mask of 0.
        Button(
            onClick = { onClick() },
            modifier = modifier ?: Modifier,
            enabled = if (defaults.isDefault(2)) true else enabled,
            shape = shape ?: ButtonDefaults.shape,
            colors = colors ?: ButtonDefaults.buttonColors(),
            elevation = elevation ?: ButtonDefaults.buttonElevation(),
        ) { content(this, currentComposer, 0) }
    }
}
