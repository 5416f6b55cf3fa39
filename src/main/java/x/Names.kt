/*
 * Aliases the foundation gesture types and adds helpers for tap and horizontal drag detection.
 * v1_2.d runs tap detection as a suspend block started directly on a caller-supplied Continuation.
 * It returns either the block's result or the suspension marker. e_2 and w_2 each hold one shared
 * no-op callback. y_2 only keeps four drag callbacks in public fields and does nothing with the
 * continuation it is given.
 */
@file:Suppress(
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_TYPEALIAS_EXPANDED_TYPE"
)

@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package x
import androidx.compose.foundation.*

import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.DragGestureNode
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.PressGestureScopeImpl
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Renamed names of androidx.compose.foundation.gestures (see /work/shared/names.tsv).

typealias d_2 = BringIntoViewSpec
typealias i1_2 = ScrollScope
typealias n0 = FlingBehavior
typealias p0 = Orientation
typealias i0_2 = DragGestureNode
typealias i_2 = ContentInViewNode
typealias s0_2 = PressGestureScopeImpl
typealias x1_2 = UpdatableAnimationState

/** A function object from compiled code taken as a function type: unchecked, no arity check. */
private fun <T> Any?.cast(): T = this as T

/** TapGestureDetectorKt. */
object v1_2 {
    /**
     * detectTapGestures$default(scope, onPress, onTap, continuation, mask) called with its
     * continuation by a compiled-form coroutine; R8 dropped onDoubleTap and onLongPress (mask bits
     * 0 and 1: null).
     */
    @JvmStatic fun d(
        scope: PointerInputScope, onPress: Function3<*, *, *, *>?, onTap: Function1<*, *>?,
        continuation: Continuation<Any?>, mask: Int
    ): Any? {
        // With no onPress, the library's own default press handler applies; otherwise both
        // callbacks are passed after unchecked casts. The mask argument is never read, so
        // onDoubleTap and onLongPress always keep their library defaults.
        val detect: suspend () -> Unit = {
            if (onPress == null) scope.detectTapGestures(onTap = onTap.cast<((Offset) -> Unit)?>())
            else scope.detectTapGestures(
                onPress = onPress.cast<suspend PressGestureScope.(Offset) -> Unit>(),
                onTap = onTap.cast<((Offset) -> Unit)?>()
            )
        }
        // Starts the block on the calling thread without dispatching. When detection suspends
        // waiting for pointer input, this returns COROUTINE_SUSPENDED, and the outcome reaches the
        // caller later through the continuation.
        return detect.startCoroutineUninterceptedOrReturn(continuation)
    }
}

/** DragGestureDetectorKt$detectHorizontalDragGestures$2: the default onDragStart (does nothing). */
object e_2 {
    /**
     * One shared instance, so every caller that needs a do-nothing onDragStart gets the same
     * object instead of a new lambda.
     */
    @JvmField val m: (Offset) -> Unit = {}
}

/** DragGestureDetectorKt$detectHorizontalDragGestures$4: the default onDragCancel (does nothing). */
object w_2 {
    /**
     * Shared do-nothing onDragCancel, reused in the same way as e_2.m.
     */
    @JvmField val m: () -> Unit = {}
}

/**
 * DragGestureDetectorKt$detectHorizontalDragGestures$5, the awaitEachGesture block of
 * detectHorizontalDragGestures: holds its four callbacks; uc.e0_2.l(scope, it) runs
 * detectHorizontalDragGestures with them.
 */
class y_2(
    @JvmField val onDragStart: Function1<*, *>,
    @JvmField val onHorizontalDrag: Function2<*, *, *>,
    @JvmField val onDragEnd: Function0<*>,
    @JvmField val onDragCancel: Function0<*>,
    continuation: Continuation<*>?,
)
