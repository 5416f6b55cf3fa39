package app.deeplink
import window.*
import a.*

/**
 * Merges [window] into [current]: items of [current] whose key also occurs in [window] are dropped
 * and [window] is appended. With [preserveCountOnly] only the first `window.size` items of [current]
 * are considered. If the result has the same keys and states as [current], [current] itself is returned.
 */
internal fun <T> mergeWindow(
    current: List<T>, window: List<T>,
    keyOf: (T) -> Any?,
    stateOf: (T) -> Any?,
    postProcess: ((List<T>) -> List<T>)? = null,
    preserveCountOnly: Boolean = false
): List<T> {
    // An empty window or an empty current list returns the other input unchanged, skipping
    // postProcess.
    if (window.isEmpty()) return current
    if (current.isEmpty()) return window
    val windowKeys = window.mapTo(HashSet()) { keyOf(it) }
    // Example: current of 10 items and a window of 3 keeps only the first 3 current items before
    // merging.
    val base = if (preserveCountOnly) current.take(window.size) else current
    var merged = (base.filter { keyOf(it) !in windowKeys }) + window
    if (postProcess != null) merged = postProcess(merged)
    // Returning the same instance when keys and states match lets callers detect no change by
    // identity.
    return if (hasSameKeys(current, merged, keyOf, stateOf)) current else merged
}

fun <T> hasSameKeys(
    a: List<T>,
    b: List<T>,
    keyOf: (T) -> Any?,
    stateOf: (T) -> Any?
): Boolean {
    // Lists match only position by position, so a reordering counts as a difference.
    if (a.size != b.size) return false
    for (i in a.indices) {
        if (keyOf(a[i]) != keyOf(b[i]) || stateOf(a[i]) != stateOf(b[i])) return false
    }
    return true
}
