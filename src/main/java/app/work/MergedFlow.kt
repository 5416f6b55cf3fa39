/*
 * Provides a Flow that works in one of two modes, fixed by whichever constructor built it. In one
 * mode it combines an array of flows through CombineTransform; in the other it runs a collector
 * block as a cold flow. The constructor sets mode and source once, and collect reads mode to cast
 * source back and forwards every emission to the given collector.
 */
package app.work

import java.io.Serializable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.flow
import transforms.CombineTransform

class MergedFlow : Flow<Any?> {
    // 0: combines the flows held in source; 1: runs the flow block held in source
    @JvmField
    val mode: Int

    @JvmField
    val source: Serializable

    constructor(legacyFlows: Array<out Flow<*>>) {
        mode = 0
        source = legacyFlows
    }

    constructor(block: suspend FlowCollector<Any?>.() -> Unit) {
        mode = 1
        source = block as Serializable
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            0 -> {
                val flows = source as Array<out Flow<Any?>>
                // The CombineTransform instance is cast to the transform type combineTransform
                // expects, receiving the latest value of every flow as an array.
                val transform = CombineTransform(3, null) as suspend FlowCollector<Any?>.(Array<Any?>) -> Unit
                // combineTransform calls the transform only after each flow has emitted at least
                // once, then again whenever any of them emits.
                combineTransform(flows.asIterable(), transform).collect(collector)
            }
            else -> flow(source as suspend FlowCollector<Any?>.() -> Unit).collect(collector)
        }
    }
}
