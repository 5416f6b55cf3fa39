package builders

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// Renamed names of kotlinx.coroutines (see /work/shared/names.tsv).

/** BuildersKt. */
object CoroutineBuilders {
    /** launch(context, block = block) with defaults (mask 1 context, 2 start). */
    @JvmStatic fun launch(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int) =
        scope.launch(if (mask and 1 != 0) EmptyCoroutineContext else context!!, block = block)
}
