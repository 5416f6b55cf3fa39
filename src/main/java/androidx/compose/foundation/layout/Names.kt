/*
 * Wraps the padding, size and box-scope modifiers as static functions that take the receiver
 * Modifier first. Float and mixed overloads wrap their numbers in Dp and forward to the all-Dp
 * form, so each mask rule lives in one place per modifier. Padding arguments default to 0.dp and
 * heightIn bounds default to Dp.Unspecified.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.layout
import androidx.compose.foundation.*

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

// Renamed holders of androidx.compose.foundation.layout that the first commit calls. A size comes
// as a Dp (Kotlin callers reading app.theme.Dimens) or in compiled form as its Float (Java callers,
// literals); `mask` bits mark the arguments left to their defaults (their values are placeholders).

/** PaddingKt. */
object b_2 {
    /** padding(all). */
    @JvmStatic fun h(mod: Modifier, all: Dp): Modifier = mod.padding(all)
    /**
     * The Float is the dp count: h(mod, 16f) pads every side by 16.dp.
     */
    @JvmStatic fun h(mod: Modifier, all: Float): Modifier = mod.padding(Dp(all))

    /** padding(paddingValues). */
    @JvmStatic fun g(mod: Modifier, paddingValues: PaddingValues): Modifier = mod.padding(paddingValues)

    /** padding(horizontal, vertical). */
    @JvmStatic fun i(mod: Modifier, horizontal: Dp, vertical: Dp): Modifier = mod.padding(horizontal, vertical)
    /**
     * i(mod, 16f, 8f) gives 16.dp on the left and right and 8.dp on the top and bottom.
     */
    @JvmStatic fun i(mod: Modifier, horizontal: Float, vertical: Float): Modifier = mod.padding(Dp(horizontal), Dp(vertical))

    /** padding(horizontal, vertical) with defaults (mask 1 horizontal, 2 vertical). */
    @JvmStatic fun j(mod: Modifier, horizontal: Dp, vertical: Dp, mask: Int): Modifier =
        mod.padding(if (mask and 1 != 0) 0.dp else horizontal, if (mask and 2 != 0) 0.dp else vertical)
    /**
     * Forwards to the Dp form, so the mask is read only there: j(mod, 12f, 5f, 2) pads 12.dp
     * horizontally and 0.dp vertically, because bit 2 replaces vertical.
     */
    @JvmStatic fun j(mod: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier = j(mod, Dp(horizontal), Dp(vertical), mask)
    /**
     * The two mixed overloads convert only their Float side; the Dp side passes through unchanged.
     */
    @JvmStatic fun j(mod: Modifier, horizontal: Float, vertical: Dp, mask: Int): Modifier = j(mod, Dp(horizontal), vertical, mask)
    @JvmStatic fun j(mod: Modifier, horizontal: Dp, vertical: Float, mask: Int): Modifier = j(mod, horizontal, Dp(vertical), mask)

    /** padding(start, top, end, bottom) with defaults (mask 1 start, 2 top, 4 end, 8 bottom). */
    @JvmStatic fun k(mod: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp, mask: Int): Modifier =
        mod.padding(
            if (mask and 1 != 0) 0.dp else start,
            if (mask and 2 != 0) 0.dp else top,
            if (mask and 4 != 0) 0.dp else end,
            if (mask and 8 != 0) 0.dp else bottom
        )
    /**
     * Mask example: mask 5 sets bits 1 and 4, so start and end become 0.dp whatever was passed,
     * while top and bottom keep their values.
     */
    @JvmStatic fun k(mod: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        k(mod, Dp(start), Dp(top), Dp(end), Dp(bottom), mask)
    /**
     * Only top arrives as a Dp; the other three are converted before forwarding.
     */
    @JvmStatic fun k(mod: Modifier, start: Float, top: Dp, end: Float, bottom: Float, mask: Int): Modifier =
        k(mod, Dp(start), top, Dp(end), Dp(bottom), mask)
    @JvmStatic fun k(mod: Modifier, start: Float, top: Float, end: Float, bottom: Dp, mask: Int): Modifier =
        k(mod, Dp(start), Dp(top), Dp(end), bottom, mask)

    /** PaddingValues.calculateEndPadding(layoutDirection), as a Float. */
    @JvmStatic fun c(paddingValues: PaddingValues, layoutDirection: LayoutDirection): Float =
        paddingValues.calculateEndPadding(layoutDirection).value
    /** PaddingValues.calculateStartPadding(layoutDirection), as a Float. */
    @JvmStatic fun d(paddingValues: PaddingValues, layoutDirection: LayoutDirection): Float =
        paddingValues.calculateStartPadding(layoutDirection).value
}

/**
 * Private helper for the 0.dp defaults above; it turns an Int into a Dp of the same number.
 */
private val Int.dp: Dp get() = Dp(toFloat())

/** SizeKt. */
object c_2 {
    /** fillMaxWidth(). */
    @JvmField val a: Modifier = Modifier.fillMaxWidth()
    /** fillMaxSize(). */
    @JvmField val c: Modifier = Modifier.fillMaxSize()

    /** size(size). */
    @JvmStatic fun k(mod: Modifier, size: Dp): Modifier = mod.size(size)
    // size sets width and height to the same value: k(mod, 48f) gives a 48.dp square.
    @JvmStatic fun k(mod: Modifier, size: Float): Modifier = mod.size(Dp(size))

    /** height(height). */
    @JvmStatic fun e(mod: Modifier, height: Dp): Modifier = mod.height(height)
    // height fixes only the height; the width still comes from the incoming constraints.
    @JvmStatic fun e(mod: Modifier, height: Float): Modifier = mod.height(Dp(height))

    /** heightIn(min, max) with defaults (mask 1 min, 2 max). */
    @JvmStatic fun g(mod: Modifier, min: Float, max: Float, mask: Int): Modifier =
        mod.heightIn(
            if (mask and 1 != 0) Dp.Unspecified else Dp(min),
            if (mask and 2 != 0) Dp.Unspecified else Dp(max)
        )
}

/** BoxScopeInstance (a -> the instance). */
object a_2 {
    /**
     * Exposes the single BoxScope instance, so code outside a Box content lambda can call align
     * through it.
     */
    @JvmField val a: BoxScope = BoxScopeInstance
}

/** BoxScope.align on a fresh Modifier. */
fun BoxScope.a(alignment: Alignment): Modifier = Modifier.align(alignment)
