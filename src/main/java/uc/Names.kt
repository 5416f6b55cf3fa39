/*
 * Static helpers for hand-written coroutine code, gesture handling and lists. v rethrows a failed
 * result. The l overloads run a block for each pointer gesture in one of three ways: suspending,
 * against a continuation the caller passes, or as horizontal drag detection built from a holder of
 * callbacks. The collection helpers copy a list, index safely, append a page, take a prefix,
 * remove by predicate, and give the last index or an empty list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package uc
import androidx.compose.foundation.*

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Renamed names of kotlin and foundation statics that R8 merged (see /work/shared/names.tsv).

/** A function object from compiled code taken as a function type: unchecked, no arity check. */
private fun <T> Any?.cast(): T = this as T

/** kotlin.ResultKt + ForEachGestureKt (R8 merged). */
object e0_2 {
    /** ResultKt.throwOnFailure: a coroutine's resume value that is a failure is thrown. */
    @JvmStatic fun v(result: Any?) {
        // Any success value, null included, passes through; only the failure wrapper is unwrapped
        // and its exception thrown.
        if (result is Result.Failure) throw result.exception
    }

    /** ForEachGestureKt.awaitEachGesture. */
    @JvmStatic suspend fun l(scope: PointerInputScope, block: Function2<*, *, *>) =
        scope.awaitEachGesture(block.cast<suspend AwaitPointerEventScope.() -> Unit>())

    /** awaitEachGesture over detectHorizontalDragGestures' block: detectHorizontalDragGestures itself. */
    @JvmStatic suspend fun l(scope: PointerInputScope, gesture: x.y_2) =
        scope.detectHorizontalDragGestures(
            gesture.onDragStart.cast<(Offset) -> Unit>(),
            gesture.onDragEnd.cast<() -> Unit>(),
            gesture.onDragCancel.cast<() -> Unit>(),
            gesture.onHorizontalDrag.cast<(PointerInputChange, Float) -> Unit>(),
        )

    /** awaitEachGesture called with its continuation by a compiled-form coroutine. */
    @JvmName("lResuming")
    @JvmStatic fun l(scope: PointerInputScope, block: Function2<*, *, *>, continuation: Continuation<Any?>): Any? {
        // awaitEachGesture loops until its scope is cancelled. So this usually returns
        // COROUTINE_SUSPENDED, and the continuation is resumed only when the loop ends.
        val await: suspend () -> Unit = { scope.awaitEachGesture(block.cast<suspend AwaitPointerEventScope.() -> Unit>()) }
        return await.startCoroutineUninterceptedOrReturn(continuation)
    }
}

/** CollectionsKt. */
object p_2 {
    /**
     * Returns a new list, so later changes to it leave collection untouched.
     */
    @JvmStatic fun <T> z0(collection: Collection<T>): ArrayList<T> = ArrayList(collection)
    /**
     * Gives null both for an index out of range and for a stored null.
     */
    @JvmStatic fun <T> a0(index: Int, list: List<T>): T? = list.getOrNull(index)
    /** current + list: the next page appended. */
    @JvmStatic fun <T> m0(list: Iterable<T>, current: Collection<T>): List<T> = current + list
    /**
     * Fewer than n elements gives all of them, while a negative n throws IllegalArgumentException.
     */
    @JvmStatic fun <T> v0(n: Int, iterable: Iterable<T>): List<T> = iterable.take(n)
}

/** CollectionsKt. */
object q_2 {
    /**
     * Gives -1 for an empty list, otherwise size minus one.
     */
    @JvmStatic fun A(list: List<*>): Int = list.lastIndex
}

/** CollectionsKt. */
object v_2 {
    /**
     * Removes in place every element the predicate accepts, and returns true when any was removed.
     */
    @JvmStatic fun M(list: MutableList<*>, predicate: Function1<*, *>): Boolean =
        (list as MutableList<Any?>).removeAll(predicate.cast<(Any?) -> Boolean>())
}

/** EmptyList. */
object x_2 {
    /**
     * A single shared empty list, read through this field.
     */
    @JvmField val c: List<Nothing> = emptyList()
}
