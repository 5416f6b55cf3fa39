/*
 * Walks a store's items from a starting pointer id, re-reading store.snapshot(Dispatcher.Main) on
 * every pass so each decision sees the latest state rather than one captured list. Whenever the
 * current item is loaded, the walk hops to the first pending item in that snapshot. A non-loaded
 * item is judged by its progress, or by ScrollTracker steps that are handed to a callback. The
 * walking functions first gate on isItemPending against store.state.snapshot and stop early on
 * missing or terminal items. forEachItem chains seekItem calls.
 */
package app.core
import app.sync.*
import androidx.compose.foundation.*
import app.platform.*
import app.geometry.*

import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.ui.input.pointer.PointerId
import app.geometry.ScrollMath
import app.platform.StyleParams
import app.sync.CacheItem
import app.sync.Dispatcher
import app.sync.ItemSnapshot
import app.sync.ItemStates
import app.sync.Store
import app.sync.StoreTimeoutException
import app.sync.TimeUtils
import app.tracking.ScrollTracker

suspend fun seekItem(store: Store, itemId: PointerId): CacheItem? {
    // Returns null at once unless an item matching itemId exists and is marked pending
    // (isItemPending is true in every other case).
    if (isItemPending(store.state.snapshot, itemId)) return null
    var cur = itemId
    var result: CacheItem?
    while (true) {
        // A fresh snapshot each pass means an unloaded item with zero progress is simply read
        // again until its progress changes.
        val snap = store.snapshot(Dispatcher.Main)
        val item = snap.items.firstOrNull { TimeUtils.matches(it.id, cur) }
        result = item
        if (item == null) break
        if (item.isLoaded) {
            // Follow another pending item, if there is one.
            val pendingItem = snap.items.firstOrNull { it.pending } ?: break
            cur = pendingItem.id
        } else if (!ScrollMath.isEqual(ItemStates.progress(item, true), 0L)) {
            break
        }
    }
    // The loop also ends on a loaded item when no pending item exists, and that item is returned
    // unless it is terminal.
    return if (result?.isTerminal == true) null else result
}

suspend fun emitProgress(
    store: Store,
    itemId: PointerId,
    kind: Int,
    onSlide: (CacheItem, Float) -> Unit,
): CacheItem? {
    if (isItemPending(store.state.snapshot, itemId)) return null
    val st: StyleParams = store.style()
    // Kind 2 scales the style ratio by ITEM_STEP, so a ratio of 1.0 becomes about 0.00694.
    val progressRatio = if (kind == 2) st.ratio() * ITEM_STEP else st.ratio()
    var cur = itemId
    val track = ScrollTracker(LoadGroupContinuation.Horizontal)
    while (true) {
        val snap = store.snapshot(Dispatcher.Main)
        val item = snap.items.firstOrNull { TimeUtils.matches(it.id, cur) } ?: return null
        if (item.isTerminal) return null
        if (item.isLoaded) {
            val pendingItem = snap.items.firstOrNull { it.pending } ?: return null
            cur = pendingItem.id
        } else {
            val step = track.stepFor(item, progressRatio)
            if (step == null) {
                // With no step available, a Final snapshot is taken and the same item object's
                // isTerminal is checked again before looping.
                store.snapshot(Dispatcher.Final)
                if (item.isTerminal) return null
            } else {
                onSlide(item, ScrollMath.toFloat(step.delta))
                if (item.isTerminal) return item
                // The tracker is cleared after each emitted step, before the next snapshot is
                // read.
                track.reset()
            }
        }
    }
}

val ITEM_STEP: Float = 0.125f / 18f

suspend fun fetchOrFallback(store: Store, itemId: PointerId): CacheItem? =
    // The long-press wait (a timeout over the pointer's events) is foundation's own, private to it.
    store.awaitLongPressOrCancellation(itemId)

suspend fun forEachItem(store: Store, itemId: PointerId, onItem: (CacheItem) -> Unit): Boolean {
    var result: CacheItem? = seekItem(store, itemId)
    while (true) {
        // A null from seekItem ends with false and a loaded item ends with true. Any other item
        // goes to onItem, and the search restarts from its id.
        val item: CacheItem = result ?: return false
        if (item.isLoaded) return true
        onItem(item)
        result = seekItem(store, item.id)
    }
}

suspend fun isItemReachable(
    store: Store,
    itemId: PointerId,
    onHop: (CacheItem) -> Unit,
): Boolean {
    if (isItemPending(store.state.snapshot, itemId)) return false
    // Orientation is fixed to Horizontal, so the else branch (ScrollMath.toFloat) is the one taken
    // below.
    val orientation: LoadGroupContinuation? = LoadGroupContinuation.Horizontal
    var cur = itemId
    while (true) {
        val snap = store.snapshot(Dispatcher.Main)
        val item = snap.items.firstOrNull { TimeUtils.matches(it.id, cur) }
        if (item != null) {
            if (item.isLoaded) {
                val pendingItem = snap.items.firstOrNull { it.pending }
                if (pendingItem != null) {
                    cur = pendingItem.id
                    continue
                }
            } else {
                val progress = ItemStates.progress(item, true)
                val distance = when (orientation) {
                    null -> ScrollMath.distance(progress)
                    LoadGroupContinuation.Vertical -> ScrollMath.vertical(progress)
                    else -> ScrollMath.toFloat(progress)
                }
                // A zero distance re-reads the snapshot for the same id without calling onHop.
                if (distance == 0.0f) continue
            }
        }
        // Reached for a missing item, for a loaded item with no pending item, or for an unloaded
        // item with a nonzero distance.
        if (item == null || item.isTerminal) return false
        if (item.isLoaded) return true
        onHop(item)
        cur = item.id
    }
}

/**
 * False only when a matching item has pending == true. It is true if no item matches or the
 * match's pending is false.
 */
fun isItemPending(snapshot: ItemSnapshot, anchor: PointerId): Boolean =
    snapshot.items.firstOrNull { TimeUtils.matches(it.id, anchor) }?.pending != true
