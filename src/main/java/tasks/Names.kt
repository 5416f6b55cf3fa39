@file:Suppress("UNCHECKED_CAST")

package tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

// Readable renamed names of kotlinx.coroutines (see /work/shared/names.tsv).

typealias TaskScope = CoroutineScope
/** HandlerContext's resume-after-delay Runnable. */
typealias ResumeTask = Runnable

/** BuildersKt. */
object Launcher {
    /** launch$default(scope, context, block, mask): R8 dropped start; mask bits 0, 1 default context and start. */
    @JvmStatic fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Function2<*, *, *>, mask: Int): Job =
        if (mask and 1 != 0 || context == null) scope.launch(block = block.cast<suspend CoroutineScope.() -> Unit>())
        else scope.launch(context, block = block.cast<suspend CoroutineScope.() -> Unit>())
}

/** A function object from compiled code taken as a function type: unchecked, no arity check. */
private fun <T> Any?.cast(): T = this as T
