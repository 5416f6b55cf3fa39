/*
 * Adapts Material 3 components to entry points that take every argument in flat form: raw Long
 * colours and unit values, nullable objects, untyped slot lambdas, a composer with changed flags,
 * and a defaults bitmask. Each entry point runs its body through runComposable. It maps each
 * argument either to the library default, when that argument's bit is set, or back to its Compose
 * type. The file-level suppressions let the code use members the library keeps internal, such as
 * LocalTypography, LocalColorScheme and the raw constructors of TextUnit and TextOverflow. Several
 * objects expose one function under two names.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package material
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.FloatingActionButtonElevation
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import app.ui3.runComposable
import app.ui3.receiverSlot

// Renamed names of androidx.compose.material3. Composables are called in compiled form:
// `(values..., composer, changed[, changed1...], defaults)`; a set bit i of `defaults` means
// "use the default of parameter i" (the real function's parameter index). Colours are raw Longs,
// composable slots arrive as compiled composable lambdas.

typealias Typography = androidx.compose.material3.Typography
/**
 * A second alias of the same Typography class, so values typed with either name are
 * interchangeable.
 */
typealias TextStyles = androidx.compose.material3.Typography
typealias TextFieldColors = androidx.compose.material3.TextFieldColors

/** Typography styles under their renamed names. */
val androidx.compose.material3.Typography.bodyStyle: TextStyle get() = bodyMedium
val androidx.compose.material3.Typography.primaryStyle: TextStyle get() = bodyLarge

/** TypographyKt.LocalTypography (imported as a top-level value). */
val LocalTypography: ProvidableCompositionLocal<androidx.compose.material3.Typography>
    get() = androidx.compose.material3.LocalTypography

/**
 * The bit test binds before the comparison. Example: defaults 6 (binary 110) gives true for index
 * 1 (6 and 2 is 2) and false for index 0 (6 and 1 is 0).
 */
private fun isDefault(defaults: Int, index: Int) = defaults and (1 shl index) != 0

/**
 * With the bit set, Text gets Color.Unspecified and falls back to its style's colour. Otherwise
 * the Long's bits are taken as the packed colour value, so passing Color.Black.value as a Long
 * gives back Color.Black.
 */
private fun color(value: Long, defaults: Int, index: Int): Color =
    if (isDefault(defaults, index)) Color.Unspecified else Color(value.toULong())

/**
 * A null slot stays null, which OutlinedTextField and SnackbarHost treat as no slot at all; a
 * non-null value of another function type makes the cast fail.
 */
private fun slot(content: Any?): (@Composable () -> Unit)? = content as (@Composable () -> Unit)?

/**
 * material3 Text in the compressed compiled form the callers use:
 * (text, modifier, color, fontSize, letterSpacing, fontWeight, lineHeight, overflow, softWrap,
 * maxLines, minLines, style, composer, changed, changed1, defaults).
 */
fun Text(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, fontWeight: FontWeight?,
    lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
    composer: Composer, changed: Int, @Suppress("UNUSED_PARAMETER") changed1: Int, defaults: Int,
) = runComposable(composer, changed) {
    // Bit numbers follow the full material3 Text parameter list, not this function's. For example,
    // bit 7 is letterSpacing although letterSpacing is the fifth argument here. With bit 13 set,
    // maxLines is Int.MAX_VALUE whatever value was passed. A null modifier or style also falls
    // back to the default when its bit is clear. fontStyle, fontFamily, textDecoration, textAlign
    // and onTextLayout cannot be passed, so they always keep the library defaults. changed1 is
    // accepted but not used.
    androidx.compose.material3.Text(
        text,
        modifier = if (isDefault(defaults, 1) || modifier == null) Modifier else modifier,
        color = color(color, defaults, 2),
        fontSize = if (isDefault(defaults, 3)) TextUnit.Unspecified else TextUnit(fontSize),
        fontWeight = if (isDefault(defaults, 5)) null else fontWeight,
        letterSpacing = if (isDefault(defaults, 7)) TextUnit.Unspecified else TextUnit(letterSpacing),
        lineHeight = if (isDefault(defaults, 10)) TextUnit.Unspecified else TextUnit(lineHeight),
        overflow = if (isDefault(defaults, 11)) TextOverflow.Clip else TextOverflow(overflow),
        softWrap = if (isDefault(defaults, 12)) true else softWrap,
        maxLines = if (isDefault(defaults, 13)) Int.MAX_VALUE else maxLines,
        minLines = if (isDefault(defaults, 14)) 1 else minLines,
        style = if (isDefault(defaults, 16) || style == null) LocalTextStyle.current else style,
    )
}

/** TextKt.Text. */
object Texts {
    /**
     * Passes every argument unchanged to the top-level Text.
     */
    @JvmStatic fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, fontWeight: FontWeight?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = Text(text, modifier, color, fontSize, letterSpacing, fontWeight, lineHeight, overflow, softWrap, maxLines, minLines, style,
        composer, changed, changed1, defaults)
}

/** TextKt.Text. */
object TextComposables {
    /**
     * Same call as Texts.text, under another object and name.
     */
    @JvmStatic fun show(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, fontWeight: FontWeight?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = Text(text, modifier, color, fontSize, letterSpacing, fontWeight, lineHeight, overflow, softWrap, maxLines, minLines, style,
        composer, changed, changed1, defaults)
}

/** ButtonKt.Button(onClick, modifier, enabled, shape, colors, elevation, content). */
object Buttons {
    @JvmStatic fun button(
        onClick: Function0<Any?>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = runComposable(composer, changed) {
        // With bit 5 set, elevation is the library default. With bit 5 clear, a null elevation
        // passes through, and material3 Button then draws no elevation. A null shape or colors
        // falls back to the default whatever its bit. content becomes the RowScope slot through
        // receiverSlot.
        androidx.compose.material3.Button(
            onClick = { onClick() },
            modifier = if (isDefault(defaults, 1) || modifier == null) Modifier else modifier,
            enabled = if (isDefault(defaults, 2)) true else enabled,
            shape = if (isDefault(defaults, 3) || shape == null) ButtonDefaults.shape else shape,
            colors = if (isDefault(defaults, 4) || colors == null) ButtonDefaults.buttonColors() else colors,
            elevation = if (isDefault(defaults, 5)) ButtonDefaults.buttonElevation() else elevation,
            content = receiverSlot(content),
        )
    }
}

/** IconButtonKt.IconButton(onClick, modifier, enabled, colors, content) + SnackbarHostKt.SnackbarHost. */
object Button {
    /** material3 OutlinedButton; content is a RowScope slot. */
    @JvmStatic fun iconButton(
        onClick: Function0<Any?>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = runComposable(composer, changed) {
        // Same bit layout as Buttons.button, but with the outlined defaults: outlinedShape,
        // outlinedButtonColors and no elevation.
        androidx.compose.material3.OutlinedButton(
            onClick = { onClick() },
            modifier = if (isDefault(defaults, 1) || modifier == null) Modifier else modifier,
            enabled = if (isDefault(defaults, 2)) true else enabled,
            shape = if (isDefault(defaults, 3) || shape == null) ButtonDefaults.outlinedShape else shape,
            colors = if (isDefault(defaults, 4) || colors == null) ButtonDefaults.outlinedButtonColors() else colors,
            elevation = if (isDefault(defaults, 5)) null else elevation,
            content = receiverSlot(content),
        )
    }

    @JvmStatic fun show(
        onClick: Function0<Any?>, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?, content: Any,
        composer: Composer, changed: Int, defaults: Int,
    ) = runComposable(composer, changed) {
        // Bits 1 to 3 cover modifier, enabled and colors; IconButton takes no shape or elevation
        // here, and its content has no receiver, so it goes through slot rather than receiverSlot.
        IconButton(
            onClick = { onClick() },
            modifier = if (isDefault(defaults, 1) || modifier == null) Modifier else modifier,
            enabled = if (isDefault(defaults, 2)) true else enabled,
            colors = if (isDefault(defaults, 3) || colors == null) IconButtonDefaults.iconButtonColors() else colors,
            content = slot(content)!!,
        )
    }

    /**
     * Delegates to show with the same arguments.
     */
    @JvmStatic fun button(
        onClick: Function0<Any?>, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?, content: Any,
        composer: Composer, changed: Int, defaults: Int,
    ) = show(onClick, modifier, enabled, colors, content, composer, changed, defaults)

    /**
     * Takes no defaults mask, so only a null modifier falls back to Modifier.
     */
    @JvmStatic fun snackbarHost(hostState: SnackbarHostState, modifier: Modifier?, snackbar: Any?, composer: Composer, changed: Int) =
        runComposable(composer, changed) {
            // Without a custom snackbar the host uses the library's own Snackbar overload;
            // otherwise the value is cast to a lambda that draws each SnackbarData.
            if (snackbar == null) {
                SnackbarHost(hostState, modifier ?: Modifier)
            } else {
                SnackbarHost(hostState, modifier ?: Modifier, snackbar as @Composable (SnackbarData) -> Unit)
            }
        }
}

/** FloatingActionButtonKt.FloatingActionButton(onClick, modifier, shape, containerColor, contentColor, elevation, content). */
object FloatingButtons {
    @JvmStatic fun floatingActionButton(
        onClick: Function0<Any?>, modifier: Modifier?, shape: Shape?, containerColor: Long, contentColor: Long,
        elevation: FloatingActionButtonElevation?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = runComposable(composer, changed) {
        // The container colour is settled first so that contentColorFor, on the default
        // content-colour path, works from the colour actually drawn.
        val container = if (isDefault(defaults, 3)) FloatingActionButtonDefaults.containerColor else Color(containerColor.toULong())
        FloatingActionButton(
            onClick = { onClick() },
            modifier = if (isDefault(defaults, 1) || modifier == null) Modifier else modifier,
            shape = if (isDefault(defaults, 2) || shape == null) FloatingActionButtonDefaults.shape else shape,
            containerColor = container,
            contentColor = if (isDefault(defaults, 4)) contentColorFor(container) else Color(contentColor.toULong()),
            elevation = if (isDefault(defaults, 5) || elevation == null) FloatingActionButtonDefaults.elevation() else elevation,
            content = slot(content)!!,
        )
    }
}

/** IconKt.Icon(imageVector, contentDescription, modifier, tint). */
private fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
    runComposable(composer, changed) {
        // Here bits 2 and 3 cover modifier and tint, because imageVector and contentDescription
        // hold positions 0 and 1. The default tint is the surrounding LocalContentColor.
        androidx.compose.material3.Icon(
            imageVector, contentDescription,
            modifier = if (isDefault(defaults, 2) || modifier == null) Modifier else modifier,
            tint = if (isDefault(defaults, 3)) LocalContentColor.current else Color(tint.toULong()),
        )
    }

object Icon {
    /**
     * Delegates to the private icon with the same arguments.
     */
    @JvmStatic fun show(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        icon(imageVector, contentDescription, modifier, tint, composer, changed, defaults)
}

object ZoomState {
    /**
     * Same as Icon.show under another object and name.
     */
    @JvmStatic fun showIcon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        icon(imageVector, contentDescription, modifier, tint, composer, changed, defaults)
}

/** SurfaceKt.Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, content); elevations in dp. */
object Surfaces {
    @JvmStatic fun surface(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = runComposable(composer, changed) {
        // Bits start at 0 because modifier is Surface's first parameter. The container is settled
        // first for contentColorFor, as in floatingActionButton. Elevations arrive as plain floats
        // taken as dp: 4f becomes 4.dp, and with the bit set it is 0.dp.
        val container = if (isDefault(defaults, 2)) MaterialTheme.colorScheme.surface else Color(color.toULong())
        androidx.compose.material3.Surface(
            modifier = if (isDefault(defaults, 0) || modifier == null) Modifier else modifier,
            shape = if (isDefault(defaults, 1) || shape == null) androidx.compose.ui.graphics.RectangleShape else shape,
            color = container,
            contentColor = if (isDefault(defaults, 3)) contentColorFor(container) else Color(contentColor.toULong()),
            tonalElevation = if (isDefault(defaults, 4)) 0f.let(::Dp) else Dp(tonalElevation),
            shadowElevation = if (isDefault(defaults, 5)) 0f.let(::Dp) else Dp(shadowElevation),
            content = slot(content)!!,
        )
    }
}

/** SwitchKt.Switch(checked, onCheckedChange). */
object Switch {
    fun show(checked: Boolean, onCheckedChange: Function1<Boolean, Any?>?, composer: Composer, changed: Int) =
        runComposable(composer, changed) {
            // A null onCheckedChange is passed as null, which leaves the switch passive; otherwise
            // the callback's return value is dropped so the lambda fits Switch's Unit signature.
            androidx.compose.material3.Switch(checked, onCheckedChange?.let { f -> { v: Boolean -> f(v); Unit } })
        }
}

/**
 * OutlinedTextFieldKt.OutlinedTextField(value, onValueChange, modifier, readOnly, prefix, label,
 * placeholder, leadingIcon, trailingIcon, supportingText, maxLines, minLines, textStyle, colors).
 */
object TextFields {
    @JvmStatic fun outlinedTextField(
        value: TextFieldValue, onValueChange: Function1<Any?, Any?>, modifier: Modifier?, readOnly: Boolean,
        prefix: Any?, label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, supportingText: Any?,
        maxLines: Int, minLines: Int, textStyle: TextStyle, colors: androidx.compose.material3.TextFieldColors?,
        composer: Composer, changed: Int, changed1: Int, @Suppress("UNUSED_PARAMETER") changed2: Int,
    ) = runComposable(composer, changed) {
        // Takes no defaults mask: every value is used as given, except that a null modifier or
        // colors falls back to the library default and a null slot is left out. changed1 and
        // changed2 are not used.
        OutlinedTextField(
            value = value,
            onValueChange = { onValueChange(it) },
            modifier = modifier ?: Modifier,
            readOnly = readOnly,
            textStyle = textStyle,
            label = slot(label),
            placeholder = slot(placeholder),
            leadingIcon = slot(leadingIcon),
            trailingIcon = slot(trailingIcon),
            prefix = slot(prefix),
            supportingText = slot(supportingText),
            maxLines = maxLines,
            minLines = minLines,
            colors = colors ?: OutlinedTextFieldDefaults.colors(),
        )
    }
}

/** ColorSchemeKt.LocalColorScheme. */
object ColorsLocal {
    /**
     * Points at material3's own local, so a theme that provides a colour scheme is seen through
     * this field too.
     */
    @JvmField val colors: ProvidableCompositionLocal<androidx.compose.material3.ColorScheme> = androidx.compose.material3.LocalColorScheme
}

/** TypographyKt.LocalTypography. */
object TextStylesLocal {
    /**
     * This field, TypographyLocals.localTypography and the top-level LocalTypography all resolve
     * to the same local, so providing a value through any one is seen by readers of the others.
     */
    @JvmField val current: ProvidableCompositionLocal<androidx.compose.material3.Typography> = androidx.compose.material3.LocalTypography
}

object TypographyLocals {
    @JvmField val localTypography: ProvidableCompositionLocal<androidx.compose.material3.Typography> = androidx.compose.material3.LocalTypography
}

/** RadioButtonKt.RadioStrokeWidth (a private constant of the library: 2.dp). */
object IndicatorDefaults {
    val strokeWidth: Dp = Dp(2f)
}

/** OutlinedTextFieldKt.OutlinedTextFieldInnerPadding (a private constant of the library: 4.dp). */
object OutlineDefaults {
    val labelPadding: Dp = Dp(4f)
}
