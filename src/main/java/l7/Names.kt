/*
 * Names WorkManager's internal execution types, forwards completion to onExecuted, and adds a size
 * conversion and two Material icon getters for Java callers, with visibility checks suppressed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package l7

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Share
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import androidx.work.impl.ExecutionListener
import androidx.work.impl.model.WorkGenerationalId

// Renamed names of androidx.work.impl, plus an R8-merged static holder.

typealias CompletionListener = ExecutionListener
typealias StartToken = androidx.work.impl.StartStopToken
typealias WorkProcessor = androidx.work.impl.Processor
typealias WorkRunner = androidx.work.impl.WorkerWrapper

/**
 * Forwards both arguments unchanged, so needsReschedule carries the same meaning as in onExecuted.
 */
fun ExecutionListener.onCompleted(id: WorkGenerationalId, needsReschedule: Boolean) = onExecuted(id, needsReschedule)

/** IntSizeKt.toSize on packed values, and icon getters (Send, Share). */
object r_2 {
    // The packed IntSize is unpacked, its width and height are turned into floats, and the result
    // is repacked as a Size, so IntSize(3, 4) becomes Size(3f, 4f) in the float-bit packing.
    @JvmStatic fun R(packed: Long): Long = IntSize(packed).toSize().packedValue
    @JvmStatic fun D(): ImageVector = Icons.AutoMirrored.Filled.Send
    @JvmStatic fun E(): ImageVector = Icons.Filled.Share
}
