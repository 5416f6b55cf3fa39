/*
 * Holds one event flow per auth outcome, all sized by the same bufferCapacity.
 */
package lb

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Auth-failure events (logout, captcha, verification) that UserStateUpdater fires with tryEmit and
 * the navigation gates collect. Each flow buffers up to [bufferCapacity] events, so tryEmit does not
 * suspend and drops an event only when the buffer is full.
 */
class DispatcherHolder(bufferCapacity: Int) {
    /**
     * With no replay, an event sent while nobody collects is not kept for later collectors.
     */
    val logoutState = MutableSharedFlow<Unit>(extraBufferCapacity = bufferCapacity)
    val captchaState = MutableSharedFlow<Unit>(extraBufferCapacity = bufferCapacity)
    val verifyState = MutableSharedFlow<Unit>(extraBufferCapacity = bufferCapacity)
}
