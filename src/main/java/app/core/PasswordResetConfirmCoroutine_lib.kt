/*
 * Runs loadProfileBlock under runInContext with the AppStateHolder. The block receives a fresh
 * Ref.LongRef that it can update across its steps, plus the value of factory.loadGroup read once
 * before the run. Only CancellationException is caught; any other exception propagates to the
 * caller.
 */
package app.core
import app.sync.*
import app.util.*
import app.layout.*
import r.*

import androidx.compose.runtime.MutableState
import app.di.AppContainer
import app.input.EventSink
import app.layout.LayoutBounds
import app.motion.MotionTracker
import app.sync.AppStateHolder
import app.util.runInContext
import com.brirevo.app.data.api.ApiException
import com.brirevo.app.data.api.userMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlin.jvm.internal.Ref
import java.util.concurrent.CancellationException

suspend fun loadProfileGuarded(
    scope: CoroutineScope,
    factory: ItemContentFactory,
    channel: AppStateHolder,
    sink: EventSink,
    tracker: MotionTracker,
    onStart: StepCallback,
    onEnd: StepCallback,
    bounds: LayoutBounds,
) {
    try {
        // This is read before the block starts, so a later change to factory.loadGroup does not
        // reach this run.
        val group = factory.loadGroup
        // The holder starts at 0 for every call and is never shared between calls.
        val offset = Ref.LongRef()
        runInContext(channel) {
            loadProfileBlock(onEnd, offset, group, sink, bounds, onStart, tracker)
        }
    } catch (e: CancellationException) {
        // trySend does not suspend, so the signal can still be sent while cancelling.
        factory.captchaChannel?.trySend(CaptchaLambda)
        // Cancellation is rethrown only once the scope itself is inactive; otherwise it is
        // swallowed here.
        if (!scope.isActive) throw e
    }
}
