/*
 * Builds the coroutine block that hands a finished voice recording to the caller's send callback,
 * catching a failure so it becomes an error message instead of ending the coroutine.
 */
package chats

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlin.coroutines.Continuation

/** The send of a stopped voice recording: hands the file and its length to onVoiceReady; a failure goes to onError. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun SendVoiceTask(
    onVoiceReady: Function3<*, *, *, *>,
    file: File,
    durationSeconds: Int,
    onError: (String) -> Unit,
    isCapturing: MutableState<*>,
    continuation: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    try {
        (onVoiceReady as suspend (File, Int) -> Unit)(file, durationSeconds)
    } catch (e: Exception) {
        // A failure without a message reports the fixed text "send_error".
        onError(e.message ?: "send_error")
    }
}
