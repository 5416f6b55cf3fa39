/*
 * Adapters that let callers holding untyped function objects and raw continuations use
 * kotlinx.coroutines flow operators. Each one casts its function argument to the suspend lambda
 * type the operator expects, then forwards the call. Two helpers start a suspend call against a
 * continuation the caller supplies. They return either the result or the suspension marker, so a
 * hand-written state machine can resume later. The mutable shared flow helpers expose the
 * subscription count and an emit that does not suspend.
 */
@file:Suppress(
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_TYPEALIAS_EXPANDED_TYPE"
)

package td

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.DistinctFlowImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.NO_VALUE
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.receiveAsFlow

// Renamed names of kotlinx.coroutines.flow (see /work/shared/names.tsv).

typealias g_2 = Flow<Any?>
typealias h_2 = FlowCollector<Any?>
typealias j0_2 = MutableSharedFlow<Any?>
typealias g0_2 = SharingStarted
typealias c0_2 = SharingCommand
typealias f_2 = DistinctFlowImpl<Any?>

/** A function object from compiled code taken as a function type: unchecked, no arity check. */
private fun <T> Any?.cast(): T = this as T

/** FlowKt (R8-merged facade). */
object a0_2 {
    /** SharedFlowKt.NO_VALUE. */
    @JvmField val a: Any = NO_VALUE

    /**
     * Drops any value that equals, by equals, the one just emitted; the first value always passes.
     */
    @JvmStatic fun <T> f(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
    /**
     * Suspends until a value matches. If the flow completes with no match, first throws
     * NoSuchElementException.
     */
    @JvmStatic suspend fun <T> h(flow: Flow<T>, predicate: Function2<*, *, *>): T =
        flow.first(predicate.cast<suspend (T) -> Boolean>())
    /**
     * Each new value cancels the action still running for the previous value before the action
     * starts again.
     */
    @JvmStatic suspend fun e(flow: Flow<*>, action: suspend (Nothing) -> Unit) =
        (flow as Flow<Any?>).collectLatest(action.cast<suspend (Any?) -> Unit>())
}

/** SharingStarted.Companion. */
object d0_2 {
    /**
     * Eagerly starts sharing at once and never stops, while Lazily starts at the first subscriber
     * and then never stops.
     */
    @JvmField val a: SharingStarted = SharingStarted.Eagerly
    @JvmField val b: SharingStarted = SharingStarted.Lazily
}

/** ChannelAsFlow(channel, consume): consumeAsFlow, or receiveAsFlow when not consuming. */
fun d_2(channel: ReceiveChannel<*>, consume: Boolean): Flow<Any?> =
    if (consume) (channel as ReceiveChannel<Any?>).consumeAsFlow() else (channel as ReceiveChannel<Any?>).receiveAsFlow()

/** The flow onCompletion(action) returns. */
fun l_2(flow: Flow<*>, action: Function3<*, *, *, *>): Flow<Any?> =
    (flow as Flow<Any?>).onCompletion(action.cast<suspend FlowCollector<Any?>.(Throwable?) -> Unit>())

/** Flow.collect. */
suspend fun Flow<*>.b(collector: FlowCollector<*>) = (this as Flow<Any?>).collect(collector as FlowCollector<Any?>)

/** FlowCollector.emit called with its continuation by a compiled-form coroutine. */
fun FlowCollector<Any?>.c(value: Any?, continuation: Continuation<Any?>): Any? {
    // Wrapping emit in a suspend lambda lets it be started with the continuation the caller
    // supplies.
    val emit: suspend () -> Unit = { emit(value) }
    // Returns COROUTINE_SUSPENDED when emit suspends, and the continuation later receives the
    // outcome; otherwise the result comes back directly.
    return emit.startCoroutineUninterceptedOrReturn(continuation)
}

/** MutableSharedFlow.subscriptionCount. */
fun MutableSharedFlow<*>.h(): StateFlow<Int> = subscriptionCount

/** A MutableStateFlow's updateState(expected, value) as tryEmit(value) runs it (expected null). */
fun MutableSharedFlow<Any?>.j(expected: Any?, value: Any?): Boolean = tryEmit(value)
