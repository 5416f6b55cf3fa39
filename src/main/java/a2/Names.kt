/*
 * Gives short aliases for pointer-input, lazy-layout and interop-filter types. Two extension
 * properties expose a pointer change's packed position and the filter's touch handler. A function
 * returns the coroutine body that animates a magnifier Animatable toward a packed target offset
 * using the magnifier spring; completion and kind are accepted but not used by the body.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.foundation.ExperimentalFoundationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package a2
import androidx.compose.animation.*
import androidx.compose.foundation.*

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsInfo
import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap
import androidx.compose.foundation.text.selection.MagnifierSpringSpec
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.PointerInteropFilter
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Renamed names (see /work/shared/names.tsv).

typealias p0 = PointerInputScope

/** PointerInputChange. */
typealias x_2 = PointerInputChange
/** position, packed. */
val x_2.c: Long get() = position.packedValue

/**
 * Alias only; this adds no members to LazyLayoutBeyondBoundsInfo.
 */
typealias k_2 = LazyLayoutBeyondBoundsInfo

/** NearestRangeKeyIndexMap. */
typealias d0_2 = NearestRangeKeyIndexMap

/** PointerInteropFilter. */
typealias e0_2 = PointerInteropFilter
/**
 * Exposes the filter's onTouchEvent callback, the MotionEvent handler whose Boolean result tells
 * whether the event was consumed.
 */
val e0_2.a get() = onTouchEvent

/** The block that rememberAnimatedMagnifierPosition launches: animates to the target with the magnifier spring. */
fun k0_2(
    animatable: Animatable<Offset, AnimationVector2D>,
    targetValue: Long,
    completion: Continuation<*>?,
    kind: Int
): suspend CoroutineScope.() -> Unit = { animatable.animateTo(Offset(targetValue), MagnifierSpringSpec) }
