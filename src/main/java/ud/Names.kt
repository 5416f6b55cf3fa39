/*
 * Aliases over internal kotlinx.coroutines flow types, plus the NULL marker that internal
 * operators use for an absent value. It also provides a builder for the channel flow behind
 * transformLatest, which takes its transform as an untyped function object. Each new upstream
 * value cancels the transform still running before starting it for the new value, with the given
 * context, capacity and overflow policy.
 */
@file:Suppress(
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_TYPEALIAS_EXPANDED_TYPE",
    "EXPOSED_FUNCTION_RETURN_TYPE"
)
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)

package ud
import transform.*

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.ChannelFlowOperator
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest
import kotlinx.coroutines.flow.internal.NULL

// Renamed names of kotlinx.coroutines.flow.internal (see /work/shared/names.tsv).

typealias a_2 = AbortFlowException
typealias e_2 = ChannelFlow<Any?>
typealias f_2 = ChannelFlowOperator<Any?, Any?>

/** A function object from compiled code taken as a function type: unchecked, no arity check. */
private fun <T> Any?.cast(): T = this as T

/** NullSurrogateKt: NULL. */
object c_2 {
    /**
     * A marker object distinct from null, so code can tell no value yet apart from a real null
     * value.
     */
    @JvmField val b: Any = NULL
}

/** ChannelFlowTransformLatest(transform, flow, context, capacity, onBufferOverflow), as transformLatest builds it. */
fun j(
    transform: Function3<*, *, *, *>, flow: Flow<*>, context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow
): Flow<Any?> = ChannelFlowTransformLatest(
    transform.cast<suspend FlowCollector<Any?>.(Any?) -> Unit>(), flow as Flow<Any?>, context, capacity, onBufferOverflow
)
