/*
 * Aliases Compose pointer-input types and exposes their members under other names. The
 * pointer-event scope, the event, the change, the event pass and the timeout exception each get an
 * alias. Extension members map onto the current event, awaiting the next event, the view
 * configuration, an event's change list, and a change's pressed, consumed and lifted-up flags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sync

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.positionChangeIgnoreConsumed

// Renamed names of app/core/ItemScan.kt (foundation's DragGestureDetector on pointer input).

typealias Store = AwaitPointerEventScope
typealias ItemSnapshot = PointerEvent
typealias CacheItem = PointerInputChange
typealias Dispatcher = PointerEventPass
typealias StoreTimeoutException = PointerEventTimeoutCancellationException

/** `store.state.snapshot` = currentEvent. */
val Store.state: Store get() = this
val Store.snapshot: ItemSnapshot get() = currentEvent
/**
 * Suspends until the next pointer event arrives for the given pass.
 */
suspend fun Store.snapshot(pass: Dispatcher): ItemSnapshot = awaitPointerEvent(pass)
fun Store.style() = viewConfiguration

val ItemSnapshot.items: List<CacheItem> get() = changes
/**
 * True when the pointer went from pressed to released in this change, even if another handler
 * consumed it.
 */
val CacheItem.isLoaded: Boolean get() = changedToUpIgnoreConsumed()
val CacheItem.pending: Boolean get() = pressed
/**
 * True once any handler has consumed this change.
 */
val CacheItem.isTerminal: Boolean get() = isConsumed

/**
 * progress returns a change's position delta as an Offset packed into a Long. With ignoreConsumed
 * false, a consumed change reports zero movement; with true, it reports the real movement.
 */
object ItemStates {
    /** positionChangeInternal(ignoreConsumed), packed. */
    @JvmStatic fun progress(item: CacheItem, ignoreConsumed: Boolean): Long =
        (if (ignoreConsumed) item.positionChangeIgnoreConsumed() else item.positionChange()).packedValue
}

object TimeUtils {
    /**
     * Plain equality of two pointer ids, for telling whether a change belongs to the pointer being
     * tracked.
     */
    @JvmStatic fun matches(a: PointerId, b: PointerId): Boolean = a == b
}
