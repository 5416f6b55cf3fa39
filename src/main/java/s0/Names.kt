/*
 * Exposes Material 3 theme values and composables under short names to callers that pass colours
 * as packed Long values, sizes as Float dp, function objects as untyped FunctionN values, and an
 * Int defaults mask. Each wrapper turns those raw arguments back into library types. Where the
 * parameter's mask bit is set, isDefault picks the library default instead of the raw value.
 * Function objects are converted with cast, and the library composable runs inside runComposable
 * with the caller's composer. The packed colour getters and color() convert in opposite
 * directions, so colours round-trip without loss.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(ExperimentalMaterial3Api::class)

package s0
import text.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgeDefaults
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.FloatingActionButtonElevation
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.MenuItemColors
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.Shapes
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.Typography
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.window.PopupProperties
import app.ui3.runComposable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Renamed names of androidx.compose.material3 (see /work/shared/names.tsv). Compiled-form callers
// pass raw values (a Long colour, a Float dp) and a defaults mask whose set bits (by the real
// parameter index) mean "use the default".

typealias l0_2 = ColorScheme
/**
 * Each alias is the library type itself, so values pass between the two names with no conversion.
 */
typealias u5_2 = Typography
typealias z_2 = ButtonColors
typealias d0_2 = ButtonElevation
typealias l5_2 = TextFieldColors
typealias d4_2 = SliderColors
typealias q4_2 = SliderState
typealias u4_2 = SnackbarData
typealias m1_2 = FloatingActionButtonElevation

/**
 * True when bit index is set in the mask. For example, a mask of 0b1000100 (68) makes isDefault(2)
 * and isDefault(6) true and isDefault(3) false.
 */
private fun Int.isDefault(index: Int) = this and (1 shl index) != 0

/**
 * A function object from compiled code (a composable one is often a ComposableLambdaImpl, which is
 * every FunctionN at once) taken as the function type the library wants: an unchecked cast, as `as`
 * on a function type checks the arity and refuses such an object.
 */
private fun <T> Any?.cast(): T = this as T
/**
 * Rebuilds a Color from its packed bits; toULong keeps every bit, so color(scheme.a) equals
 * scheme.primary.
 */
private fun color(value: Long) = Color(value.toULong())
/**
 * Rebuilds a TextUnit from its packed Long, the form in which callers pass font size, letter
 * spacing and line height.
 */
private fun textUnit(value: Long) = TextUnit(value)

// ColorScheme colours, packed as in compiled code
val ColorScheme.a: Long get() = primary.value.toLong()
/**
 * Each getter returns the colour's packed ULong bits as a Long, which color() undoes; no bits are
 * lost either way.
 */
val ColorScheme.b: Long get() = onPrimary.value.toLong()
val ColorScheme.n: Long get() = background.value.toLong()
val ColorScheme.q: Long get() = onSurface.value.toLong()
val ColorScheme.s: Long get() = onSurfaceVariant.value.toLong()
val ColorScheme.w: Long get() = error.value.toLong()
/**
 * The JVM name keeps this getter apart from the one for a, since both would otherwise be named
 * getA on the JVM.
 */
@get:JvmName("getA_outline")
val ColorScheme.A: Long get() = outline.value.toLong()

// Typography styles
val Typography.i: TextStyle get() = titleSmall
/**
 * Each getter returns one of the theme's text styles unchanged.
 */
val Typography.j: TextStyle get() = bodyLarge
val Typography.k: TextStyle get() = bodyMedium
val Typography.l: TextStyle get() = bodySmall
val Typography.m: TextStyle get() = labelLarge
val Typography.n: TextStyle get() = labelMedium
val Typography.o: TextStyle get() = labelSmall

/** SnackbarData.visuals. */
val SnackbarData.a get() = visuals

/** ColorSchemeKt: LocalColorScheme. */
object n0 {
    /**
     * The CompositionLocal for the current ColorScheme; reading it through current inside a
     * composable gives the scheme of the nearest MaterialTheme.
     */
    @JvmField val a: ProvidableCompositionLocal<ColorScheme> = LocalColorScheme
}

/** TypographyKt: LocalTypography. */
object v5_2 {
    /**
     * The same kind of local for the current Typography.
     */
    @JvmField val a: ProvidableCompositionLocal<Typography> = LocalTypography
}

/** NavigationBarDefaults.Elevation (a Dp as Float). */
object h2_2 {
    /**
     * Read once, when the object is first initialised, and kept from then on as a plain Float.
     */
    @JvmField val a: Float = NavigationBarDefaults.Elevation.value
}

/** SliderDefaults.TrackStopIndicatorSize (a Dp as Float). */
object i4_2 {
    /**
     * Like h2_2.a, this value is fixed at the object's first use and holds the Dp's raw Float.
     */
    @JvmField val b: Float = SliderDefaults.TrackStopIndicatorSize.value
}

/** IconKt: Icon(imageVector, contentDescription, modifier, tint). */
object x1_2 {
    /**
     * When bit 3 is set, the tint comes from LocalContentColor; otherwise the packed tint is used
     * as it is. A null modifier becomes the empty Modifier.
     */
    @JvmStatic fun b(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long,
        composer: Composer, changed: Int, default: Int
    ) = runComposable(composer, 0) {
        Icon(
            imageVector, contentDescription, modifier ?: Modifier,
            if (default.isDefault(3)) LocalContentColor.current else color(tint)
        )
    }
}

/**
 * TextKt: Text(text, modifier, color, fontSize, letterSpacing, fontWeight, lineHeight, overflow,
 * softWrap, maxLines, minLines, style); R8 dropped the parameters no caller set. Mask bits follow
 * the real Text: 2 color, 3 fontSize, 5 fontWeight, 7 letterSpacing, 10 lineHeight, 11 overflow,
 * 12 softWrap, 13 maxLines, 14 minLines, 16 style.
 */
object p5_2 {
    /**
     * Example: default 12 sets bits 2 and 3, which leaves color and fontSize Unspecified so that
     * both come from style. fontWeight has no mask bit and is passed as given, where null means
     * the style's weight.
     */
    @JvmStatic fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long,
        fontWeight: FontWeight?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int
    ) = runComposable(composer, 0) {
        // style falls back to LocalTextStyle.current when its bit is set or when it is null, so a
        // null style never reaches Text. overflow is rebuilt from its Int with the TextOverflow
        // constructor.
        Text(
            text,
            modifier ?: Modifier,
            color = if (default.isDefault(2)) Color.Unspecified else color(color),
            fontSize = if (default.isDefault(3)) TextUnit.Unspecified else textUnit(fontSize),
            fontWeight = fontWeight,
            letterSpacing = if (default.isDefault(7)) TextUnit.Unspecified else textUnit(letterSpacing),
            lineHeight = if (default.isDefault(10)) TextUnit.Unspecified else textUnit(lineHeight),
            overflow = if (default.isDefault(11)) TextOverflow.Clip else TextOverflow(overflow),
            softWrap = if (default.isDefault(12)) true else softWrap,
            maxLines = if (default.isDefault(13)) Int.MAX_VALUE else maxLines,
            minLines = if (default.isDefault(14)) 1 else minLines,
            style = if (default.isDefault(16) || style == null) LocalTextStyle.current else style
        )
    }
}

/**
 * ButtonKt + IconButtonKt (R8 merged): b Button, f IconButton, g OutlinedButton, i TextButton.
 * Mask bits follow the real Button family: 1 modifier, 2 enabled, 3 shape, 4 colors,
 * 5 elevation, 6 border, 7 contentPadding (IconButton: 1 modifier, 2 enabled, 3 colors).
 */
object r3_2 {
    /**
     * composer is nullable here and forced with !!, so a null composer throws NullPointerException
     * before anything is drawn. A null shape, colors or contentPadding takes the library default
     * whatever the mask says; only enabled and elevation consult the mask.
     */
    @JvmStatic fun b(
        onClick: Function0<*>?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
        content: Function3<*, *, *, *>?, composer: Composer?, changed: Int, default: Int
    ) = runComposable(composer!!, 0) {
        // Without bit 5 the elevation argument goes through as given, null included, and a null
        // border means no border.
        Button(
            onClick.cast<() -> Unit>(),
            modifier ?: Modifier,
            if (default.isDefault(2)) true else enabled,
            shape ?: ButtonDefaults.shape,
            colors ?: ButtonDefaults.buttonColors(),
            if (default.isDefault(5)) ButtonDefaults.buttonElevation() else elevation,
            border,
            contentPadding ?: ButtonDefaults.ContentPadding,
            content = content.cast<@Composable RowScope.() -> Unit>()
        )
    }

    /**
     * Mask bit 2 defaults enabled to true, and a null colors takes iconButtonColors().
     */
    @JvmStatic fun f(
        onClick: Function0<*>?, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?,
        content: Function2<*, *, *>?, composer: Composer, changed: Int, default: Int
    ) = runComposable(composer, 0) {
        // content here is the icon slot with no receiver, unlike the RowScope content of the other
        // buttons.
        IconButton(
            onClick.cast<() -> Unit>(),
            modifier ?: Modifier,
            if (default.isDefault(2)) true else enabled,
            colors ?: IconButtonDefaults.iconButtonColors(),
            content = content.cast<@Composable () -> Unit>()
        )
    }

    @JvmStatic fun g(
        onClick: Function0<*>?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        border: BorderStroke?, contentPadding: PaddingValues?, content: Function3<*, *, *, *>?,
        composer: Composer, changed: Int, default: Int
    ) = runComposable(composer, 0) {
        // Computed before the call because the default border depends on it: with bit 6 set,
        // outlinedButtonBorder(isEnabled) is used, so a disabled button gets the disabled outline.
        val isEnabled = if (default.isDefault(2)) true else enabled
        OutlinedButton(
            onClick.cast<() -> Unit>(),
            modifier ?: Modifier,
            isEnabled,
            shape ?: ButtonDefaults.outlinedShape,
            colors ?: ButtonDefaults.outlinedButtonColors(),
            border = if (default.isDefault(6)) ButtonDefaults.outlinedButtonBorder(isEnabled) else border,
            contentPadding = contentPadding ?: ButtonDefaults.ContentPadding,
            content = content.cast<@Composable RowScope.() -> Unit>()
        )
    }

    /**
     * Works like g but has no border; a null shape, colors or padding falls back to the
     * text-button defaults.
     */
    @JvmStatic fun i(
        onClick: Function0<*>?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        contentPadding: PaddingValues?, content: Function3<*, *, *, *>?, composer: Composer, changed: Int,
        default: Int
    ) = runComposable(composer, 0) {
        // The padding default is TextButtonContentPadding rather than the
        // ButtonDefaults.ContentPadding that the filled and outlined buttons fall back to.
        TextButton(
            onClick.cast<() -> Unit>(),
            modifier ?: Modifier,
            if (default.isDefault(2)) true else enabled,
            shape ?: ButtonDefaults.textShape,
            colors ?: ButtonDefaults.textButtonColors(),
            contentPadding = contentPadding ?: ButtonDefaults.TextButtonContentPadding,
            content = content.cast<@Composable RowScope.() -> Unit>()
        )
    }

    /**
     * Typed overload for Kotlin callers: it takes real function types and leaves every other
     * TextButton parameter at its default.
     */
    @Composable
    @JvmStatic fun i(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) =
        TextButton(onClick, modifier, content = content)
}

/**
 * ScaffoldKt: Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton,
 * floatingActionButtonPosition, containerColor, contentColor, contentWindowInsets, content).
 */
object y3_2 {
    /**
     * Example: default 224 sets bits 5, 6 and 7, giving FabPosition.End, the theme background as
     * container and contentColorFor(background) as content colour. With no bits set, the packed
     * colours and fabPosition are used instead.
     */
    @JvmStatic fun a(
        modifier: Modifier?, topBar: Function2<*, *, *>?, bottomBar: Function2<*, *, *>?,
        snackbarHost: Function2<*, *, *>?, floatingActionButton: Function2<*, *, *>?, fabPosition: Int,
        containerColor: Long, contentColor: Long, contentWindowInsets: WindowInsets?,
        content: Function3<*, *, *, *>?, composer: Composer, changed: Int, default: Int
    ) = runComposable(composer, 0) {
        // Stands in for each slot whose function object is null, so Scaffold always receives a
        // composable for the top bar, bottom bar, snackbar host and floating button.
        val none: @Composable () -> Unit = {}
        // Worked out first because the default content colour is derived from it.
        val background = if (default.isDefault(6)) MaterialTheme.colorScheme.background else color(containerColor)
        // Each slot cast yields null for a null argument, and the elvis then replaces it with
        // none.
        Scaffold(
            modifier ?: Modifier,
            topBar.cast<(@Composable () -> Unit)?>() ?: none,
            bottomBar.cast<(@Composable () -> Unit)?>() ?: none,
            snackbarHost.cast<(@Composable () -> Unit)?>() ?: none,
            floatingActionButton.cast<(@Composable () -> Unit)?>() ?: none,
            if (default.isDefault(5)) androidx.compose.material3.FabPosition.End
            else androidx.compose.material3.FabPosition(fabPosition),
            background,
            if (default.isDefault(7)) contentColorFor(background) else color(contentColor),
            contentWindowInsets ?: ScaffoldDefaults.contentWindowInsets,
            content.cast<@Composable (PaddingValues) -> Unit>()
        )
    }

    /**
     * Typed overload that leaves every Scaffold slot and colour at its default.
     */
    @Composable
    @JvmStatic fun a(content: @Composable (PaddingValues) -> Unit) = Scaffold(content = content)
}

/** ProgressIndicatorKt: CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap). */
object n3_2 {
    /**
     * Bits 1 to 4 default color, strokeWidth, trackColor and strokeCap to the
     * ProgressIndicatorDefaults values for an indeterminate circle. Otherwise strokeWidth is taken
     * as dp and strokeCap is rebuilt from its Int.
     */
    @JvmStatic fun a(
        modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int,
        composer: Composer, changed: Int, default: Int
    ) = runComposable(composer, 0) {
        CircularProgressIndicator(
            modifier ?: Modifier,
            if (default.isDefault(1)) ProgressIndicatorDefaults.circularColor else color(color),
            if (default.isDefault(2)) ProgressIndicatorDefaults.CircularStrokeWidth else Dp(strokeWidth),
            if (default.isDefault(3)) ProgressIndicatorDefaults.circularIndeterminateTrackColor else color(trackColor),
            if (default.isDefault(4)) ProgressIndicatorDefaults.CircularIndeterminateStrokeCap
            else StrokeCap(strokeCap)
        )
    }

    /**
     * An indeterminate spinner with every style value at its default.
     */
    @Composable
    @JvmStatic fun a(modifier: Modifier = Modifier) = CircularProgressIndicator(modifier)
}

/** CheckboxKt: Checkbox(checked, onCheckedChange, modifier, enabled, colors). */
object k0_2 {
    /**
     * A null onCheckedChange is passed through, which leaves the box without its own click
     * handling; bit 3 defaults enabled to true.
     */
    @JvmStatic fun a(
        checked: Boolean, onCheckedChange: Function1<*, *>?, modifier: Modifier?, enabled: Boolean,
        colors: CheckboxColors?, composer: Composer, changed: Int, default: Int
    ) = runComposable(composer, 0) {
        Checkbox(
            checked,
            onCheckedChange.cast<((Boolean) -> Unit)?>(),
            modifier ?: Modifier,
            if (default.isDefault(3)) true else enabled,
            colors ?: CheckboxDefaults.colors()
        )
    }
}

/** BadgeKt: a Badge(modifier, containerColor, contentColor, content); b BadgedBox(badge, modifier, content). */
object y_2 {
    /**
     * The container colour is fixed first so that bit 2 can derive the content colour from it. A
     * null content gives a badge with no content.
     */
    @JvmStatic fun a(
        modifier: Modifier?, containerColor: Long, contentColor: Long, content: Function3<*, *, *, *>?,
        composer: Composer, changed: Int, default: Int
    ) = runComposable(composer, 0) {
        val container = if (default.isDefault(1)) BadgeDefaults.containerColor else color(containerColor)
        Badge(
            modifier ?: Modifier,
            container,
            if (default.isDefault(2)) contentColorFor(container) else color(contentColor),
            content.cast<(@Composable RowScope.() -> Unit)?>()
        )
    }

    /**
     * There is no mask here: badge and content are required, and only a null modifier falls back
     * to Modifier.
     */
    @JvmStatic fun b(
        badge: Function3<*, *, *, *>, modifier: Modifier?, content: Function3<*, *, *, *>,
        composer: Composer, changed: Int
    ) = runComposable(composer, 0) {
        // The badge is drawn over the content, anchored at its top end.
        BadgedBox(
            badge.cast<@Composable BoxScope.() -> Unit>(),
            modifier ?: Modifier,
            content.cast<@Composable BoxScope.() -> Unit>()
        )
    }
}

/**
 * AndroidMenu_androidKt: a DropdownMenu, b DropdownMenuItem. R8 folded DropdownMenu's defaults
 * mask into the method (its one caller set only expanded, onDismissRequest and content), so its
 * other parameters take their defaults.
 */
object n_2 {
    /**
     * A null scrollState is replaced by rememberScrollState(), remembered at this call site, and
     * null properties become a focusable popup.
     */
    @JvmStatic fun a(
        expanded: Boolean, onDismissRequest: Function0<*>, modifier: Modifier?, offset: Long,
        scrollState: ScrollState?, properties: PopupProperties?, shape: Shape?, containerColor: Long,
        tonalElevation: Float, shadowElevation: Float, content: Function3<*, *, *, *>,
        composer: Composer, changed: Int
    ) = runComposable(composer, 0) {
        DropdownMenu(
            expanded,
            onDismissRequest.cast<() -> Unit>(),
            modifier ?: Modifier,
            DpOffset.Zero,
            scrollState ?: rememberScrollState(),
            properties ?: PopupProperties(focusable = true),
            shape ?: MenuDefaults.shape,
            MenuDefaults.containerColor,
            MenuDefaults.TonalElevation,
            MenuDefaults.ShadowElevation,
            content = content.cast<@Composable ColumnScope.() -> Unit>()
        )
    }

    /**
     * leadingIcon may stay null, meaning no icon. Bit 5 defaults enabled to true, and a null
     * colors or contentPadding takes the MenuDefaults value.
     */
    @JvmStatic fun b(
        text: Function2<*, *, *>, onClick: Function0<*>, modifier: Modifier?, leadingIcon: Function2<*, *, *>?,
        enabled: Boolean, colors: MenuItemColors?, contentPadding: PaddingValues?,
        composer: Composer, changed: Int, default: Int
    ) = runComposable(composer, 0) {
        DropdownMenuItem(
            text.cast<@Composable () -> Unit>(),
            onClick.cast<() -> Unit>(),
            modifier ?: Modifier,
            leadingIcon.cast<(@Composable () -> Unit)?>(),
            enabled = if (default.isDefault(5)) true else enabled,
            colors = colors ?: MenuDefaults.itemColors(),
            contentPadding = contentPadding ?: MenuDefaults.DropdownMenuItemContentPadding
        )
    }
}

/**
 * SurfaceKt: the clickable Surface(onClick, modifier, enabled, shape, color, contentColor,
 * tonalElevation, shadowElevation, border, interactionSource, content).
 */
object i5_2 {
    /**
     * Example: default 0xF0 sets bits 4 to 7, giving the theme surface colour, its matching
     * content colour and 0 dp of tonal and shadow elevation. Without those bits the raw values are
     * used, with the elevations read as dp.
     */
    @JvmStatic fun b(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, color: Long,
        contentColor: Long, tonalElevation: Float, shadowElevation: Float, border: BorderStroke?,
        interactionSource: MutableInteractionSource?, content: Function2<*, *, *>,
        composer: Composer, changed: Int, default: Int
    ) = runComposable(composer, 0) {
        val surfaceColor = if (default.isDefault(4)) MaterialTheme.colorScheme.surface else color(color)
        // A null shape gives a rectangle, and a null interactionSource is passed on as null.
        Surface(
            onClick.cast<() -> Unit>(),
            modifier ?: Modifier,
            if (default.isDefault(2)) true else enabled,
            shape ?: androidx.compose.ui.graphics.RectangleShape,
            surfaceColor,
            if (default.isDefault(5)) contentColorFor(surfaceColor) else color(contentColor),
            Dp(if (default.isDefault(6)) 0f else tonalElevation),
            Dp(if (default.isDefault(7)) 0f else shadowElevation),
            border,
            interactionSource,
            content.cast<@Composable () -> Unit>()
        )
    }
}

/**
 * NavigationBarKt: NavigationBar(modifier, containerColor, contentColor, tonalElevation,
 * windowInsets, content). R8 folded the defaults mask of its one caller (modifier, contentColor
 * and tonalElevation defaulted) into the method.
 */
object t2_2 {
    /**
     * containerColor has no mask bit, so its packed value is always used.
     */
    @JvmStatic fun a(
        modifier: Modifier?, containerColor: Long, contentColor: Long, tonalElevation: Float,
        windowInsets: WindowInsets, content: Function3<*, *, *, *>, composer: Composer, changed: Int
    ) = runComposable(composer, 0) {
        // Converted once and used both as the bar's container colour and as the input to
        // contentColorFor.
        val container = color(containerColor)
        NavigationBar(
            modifier ?: Modifier,
            container,
            MaterialTheme.colorScheme.contentColorFor(container),
            NavigationBarDefaults.Elevation,
            windowInsets,
            content.cast<@Composable RowScope.() -> Unit>()
        )
    }
}

/** MaterialThemeKt: MaterialTheme(colorScheme, shapes, typography, content). */
object z1_2 {
    /**
     * All four arguments are required; the content draws with the given scheme, shapes and
     * typography provided to it.
     */
    @JvmStatic fun a(
        colorScheme: ColorScheme, shapes: Shapes, typography: Typography, content: Function2<*, *, *>,
        composer: Composer, changed: Int
    ) = runComposable(composer, 0) {
        MaterialTheme(colorScheme, shapes, typography, content.cast<@Composable () -> Unit>())
    }
}

/** ExposedDropdownMenu_androidKt: ExposedDropdownMenuBox(expanded, onExpandedChange, modifier, content). */
object i1_2 {
    /**
     * onExpandedChange receives the requested expanded state, and the caller must feed it back as
     * expanded for the menu to open or close.
     */
    @JvmStatic fun a(
        expanded: Boolean, onExpandedChange: Function1<*, *>, modifier: Modifier?, content: Function3<*, *, *, *>,
        composer: Composer, changed: Int
    ) = runComposable(composer, 0) {
        ExposedDropdownMenuBox(
            expanded,
            onExpandedChange.cast<(Boolean) -> Unit>(),
            modifier ?: Modifier,
            content.cast<@Composable ExposedDropdownMenuBoxScope.() -> Unit>()
        )
    }
}

/**
 * SnackbarHostState.showSnackbar$default(state, message, actionLabel, continuation, mask), called
 * with its continuation by a compiled-form coroutine (mask bit 1 = actionLabel defaulted).
 */
object x4_2 {
    /**
     * Returns either the snackbar result at once or the suspension marker; in the second case the
     * result arrives later through continuation. A null message fails with NullPointerException.
     */
    @JvmStatic fun b(
        state: SnackbarHostState, message: String?, actionLabel: String?, continuation: Continuation<Any?>,
        default: Int
    ): Any? {
        // A mask holding the value 2 turns actionLabel into null, so the snackbar shows without an
        // action.
        val show: suspend () -> Any? = {
            state.showSnackbar(message!!, if (default.isDefault(1)) null else actionLabel)
        }
        // Starts the block on the caller's continuation without going through its dispatcher
        // first.
        return show.startCoroutineUninterceptedOrReturn(continuation)
    }
}
