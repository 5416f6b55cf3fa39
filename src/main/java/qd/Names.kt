/*
 * Adapts coroutine calls for callers that hold untyped blocks. Each block is cast to a suspend
 * CoroutineScope function and passed to launch, withContext, coroutineScope or delay. The forms
 * that take cont start a fresh suspend lambda under the caller's continuation, while the suspend
 * overloads simply call straight through.
 */
@file:Suppress("UNCHECKED_CAST")

package qd

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Renamed names of kotlinx.coroutines. Blocks arrive in compiled form (a SuspendLambda object,
// i.e. a `Function2<CoroutineScope, Continuation, Any?>`); the `cont` forms are called from
// compiled state machines with their own continuation and return COROUTINE_SUSPENDED or the value.

typealias x_2 = kotlinx.coroutines.CoroutineScope

/** Dispatchers. */
object f0_2 {
    /**
     * Dispatchers.IO, read once when f0_2 is first loaded.
     */
    @JvmField val b: CoroutineDispatcher = Dispatchers.IO
}

/** BuildersKt + CoroutineScopeKt + DelayKt. */
object z_2 {
    /** launch(context, block); `defaults` is the default-argument mask of launch$default. */
    @JvmStatic fun p(scope: kotlinx.coroutines.CoroutineScope, context: kotlin.coroutines.CoroutineContext?, block: Any, @Suppress("UNUSED_PARAMETER") defaults: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)

    /** withContext(context, block). */
    @JvmStatic fun x(context: kotlin.coroutines.CoroutineContext, block: Any, cont: Continuation<Any?>): Any? =
        suspend { withContext(context, block as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(cont)

    /**
     * On the JVM a suspend function gains a trailing Continuation parameter, so without this name
     * it would clash with the x above that takes cont.
     */
    @JvmName("xSuspend")
    suspend fun x(context: kotlin.coroutines.CoroutineContext, block: Any): Any? =
        withContext(context, block as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)

    /** coroutineScope(block). */
    @JvmStatic fun e(block: Any, cont: Continuation<Any?>): Any? =
        suspend { coroutineScope(block as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(cont)

    /**
     * This resolves the same signature clash with the e above that takes cont, in the same way.
     */
    @JvmName("eSuspend")
    suspend fun e(block: Any): Any? = coroutineScope(block as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)

    /** delay(timeMillis). */
    @JvmStatic fun f(timeMillis: Long, cont: Continuation<Any?>): Any? =
        suspend { delay(timeMillis) }.startCoroutineUninterceptedOrReturn(cont)
}

/** BuildersKt. */
object CoroutineBuilders {
    /**
     * Behaves the same as z_2.p: a null context becomes EmptyCoroutineContext, so the coroutine
     * takes only the scope's context, and defaults is ignored.
     */
    @JvmStatic fun launch(scope: kotlinx.coroutines.CoroutineScope, context: kotlin.coroutines.CoroutineContext?, block: Any, @Suppress("UNUSED_PARAMETER") defaults: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
}

/** Job.cancel(cause). */
fun Job.a(cause: java.util.concurrent.CancellationException?) = cancel(cause)
