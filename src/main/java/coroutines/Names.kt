/*
 * Gives the coroutine scope type, the default dispatcher and a launch helper stable names here.
 * The launch helper reads bit 1 of mask: when it is set, the coroutine starts in
 * EmptyCoroutineContext and context is ignored; when it is clear, context must be non-null.
 */
package coroutines

import kotlinx.coroutines.CoroutineScope as KCoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// Renamed names of kotlinx.coroutines (see /work/shared/names.tsv).

typealias CoroutineScope = KCoroutineScope

/** Dispatchers (defaultScheduler -> Default). */
object DispatcherSet {
    /**
     * Dispatchers.Default, read once when the object is first used.
     */
    @JvmField val defaultScheduler = kotlinx.coroutines.Dispatchers.Default
}

/** BuildersKt. */
object CoroutineBuilders {
    /** launch(context, block = block) with defaults (mask 1 context, 2 start). */
    @JvmStatic fun launch(scope: KCoroutineScope, context: CoroutineContext?, block: suspend KCoroutineScope.() -> Unit, mask: Int) =
        scope.launch(if (mask and 1 != 0) EmptyCoroutineContext else context!!, block = block)
}
