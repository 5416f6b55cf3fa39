/*
 * Bundles static helpers for Java callers: a LazyColumn entry point that resolves defaulted
 * arguments from a bit mask, IntOffset packing, float rounding, two filled Material icons and a
 * mutable icon cache field. The LazyColumn helper runs through runComposable with the caller's
 * composer and changed bits, so it must be called during composition.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package id
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.ui3.runComposable
import kotlin.math.roundToInt

/**
 * R8-merged static holder: LazyDslKt.LazyColumn, IntOffsetKt.IntOffset, MathKt.roundToInt and
 * icon getters (Icons.Filled.*) with the cache field of the Stop icon.
 */
object a_2 {
    /** The cache of the Stop icon, filled by the code that builds it. */
    @JvmField var b: ImageVector? = null

    /**
     * LazyColumn(modifier, state, contentPadding, verticalArrangement, horizontalAlignment,
     * flingBehavior, userScrollEnabled, content) in compiled form; `defaults` bits are the real
     * parameter indices (reverseLayout, 3, is not passed).
     */
    @JvmStatic fun e(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, verticalArrangement: Arrangement.Vertical?,
        horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?, userScrollEnabled: Boolean,
        content: Function1<Any?, Unit>, composer: Composer, changed: Int, defaults: Int,
    ) = runComposable(composer, changed) {
        // Bit i of defaults marks argument i as defaulted. For example, defaults = 0b10 makes
        // default(1) true, so any state that was passed is ignored and rememberLazyListState() is
        // used instead.
        fun default(index: Int) = defaults and (1 shl index) != 0
        // A null argument falls back to the same value as a set bit, except userScrollEnabled,
        // which only bit 7 can force to true. The content cast changes only the static type,
        // because both are one-argument functions, and the lambda receives the LazyListScope as
        // that argument.
        LazyColumn(
            modifier = if (default(0) || modifier == null) Modifier else modifier,
            state = if (default(1) || state == null) rememberLazyListState() else state,
            contentPadding = if (default(2) || contentPadding == null) PaddingValues(0.dp) else contentPadding,
            verticalArrangement = if (default(4) || verticalArrangement == null) Arrangement.Top else verticalArrangement,
            horizontalAlignment = if (default(5) || horizontalAlignment == null) Alignment.Start else horizontalAlignment,
            flingBehavior = if (default(6) || flingBehavior == null) ScrollableDefaults.flingBehavior() else flingBehavior,
            userScrollEnabled = if (default(7)) true else userScrollEnabled,
            content = content as LazyListScope.() -> Unit,
        )
    }

    /** IntOffset(x, y), packed. */
    @JvmStatic fun d(x: Int, y: Int): Long = IntOffset(x, y).packedValue

    /**
     * Rounds halves toward positive infinity, so 2.5f gives 3 and -2.5f gives -2; a NaN input
     * throws IllegalArgumentException.
     */
    @JvmStatic fun Q(value: Float): Int = value.roundToInt()

    /** Icons.Filled.Image (attach an image). */
    @JvmStatic fun E(): ImageVector = Icons.Filled.Image

    /** Icons.Filled.Search. */
    @JvmStatic fun I(): ImageVector = Icons.Filled.Search
}
