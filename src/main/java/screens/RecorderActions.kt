/*
 * Function objects that drive the voice recorder panel and share one VoiceRecorder and the
 * isRecording state. The permission handler starts recording and raises the flag. The cancel
 * action and the dispose effect both stop the recorder.
 */
package screens

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import audio.VoiceRecorder

/** Cancel button of the voice recorder: drops the recording and resets the timer. */
@Suppress("UNUSED_PARAMETER")
class CancelRecordingAction(
    private val recorder: VoiceRecorder,
    private val isRecording: MutableState<Any?>,
    private val seconds: MutableIntState,
    kind: Int,
) : () -> Unit {
    override fun invoke() {
        // The recorder stops first. The flag is lowered next, and the counter is zeroed so the
        // next recording's timer starts at 0.
        recorder.cancel()
        isRecording.value = false
        seconds.intValue = 0
    }
}

/** RECORD_AUDIO permission result: on grant recording starts, otherwise the refusal goes to onError. */
@Suppress("UNUSED_PARAMETER")
class PermissionResultHandler(
    private val recorder: VoiceRecorder,
    private val onError: (String) -> Unit,
    private val isRecording: MutableState<Any?>,
    kind: Int,
) : (Any?) -> Any? {
    override fun invoke(granted: Any?): Any? {
        // Only a Boolean true counts as a grant, so null or any other value takes the refusal
        // branch.
        if (granted == true) {
            try {
                recorder.start()
                // The flag rises only after start returns. If start throws, isRecording stays
                // unchanged and onError gets the message, or a fixed key when there is none.
                isRecording.value = true
            } catch (e: Exception) {
                onError(e.message ?: "record_error")
            }
        } else {
            onError("Нет доступа к микрофону")
        }
        return Unit
    }
}

/** DisposableEffect of the recorder panel: leaving it drops an unfinished recording. */
@Suppress("UNUSED_PARAMETER")
class RecorderDisposer(private val recorder: VoiceRecorder, kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        val recorder = recorder
        // onDispose runs when the effect leaves composition or its keys change, and then it
        // cancels the recording. A scope of another type fails the cast.
        return (scope as DisposableEffectScope).onDispose { recorder.cancel() }
    }
}
