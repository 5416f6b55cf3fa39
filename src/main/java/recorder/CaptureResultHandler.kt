/*
 * Handles both activity results of the video circle in one callable, with the mode chosen by the
 * constructor. With videoPath it checks a camera capture; without it, it copies a picked video.
 * Both paths end in send, which sets isCapturing, runs onCircleReady on the scope and reports any
 * failure through onError.
 */
package recorder
import input.*

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Activity-result callbacks of the video circle: the camera capture result (Boolean; the file is at videoPath)
 * and the picked video (Uri, copied into the cache). Either file goes to onCircleReady; isCapturing is set
 * while it is handed over.
 */
@Suppress("UNCHECKED_CAST")
class CaptureResultHandler private constructor(
    private val onError: (String) -> Unit,
    private val scope: CoroutineScope,
    private val videoPath: MutableState<Any?>?,
    private val onCircleReady: Function2<*, *, *>,
    private val isCapturing: MutableState<Any?>,
    private val context: Context?,
) : (Any?) -> Any? {
    constructor(onError: (String) -> Unit, scope: CoroutineScope, videoPath: MutableState<Any?>, onCircleReady: Function2<*, *, *>, isCapturing: MutableState<Any?>) :
        this(onError, scope, videoPath, onCircleReady, isCapturing, null)

    constructor(scope: CoroutineScope, onCircleReady: Function2<*, *, *>, onError: (String) -> Unit, isCapturing: MutableState<Any?>, context: Context) :
        this(onError, scope, null, onCircleReady, isCapturing, context)

    override fun invoke(result: Any?): Any? {
        val pathState = videoPath
        // The path is read and cleared at once, so a later result never reuses the same file. A
        // capture counts only when result is true and the file exists with non-zero length;
        // otherwise any partial file is deleted.
        if (pathState != null) {
            val path = pathState.value as String?
            pathState.value = null
            val file = path?.let { File(it) }
            if (result == true && file != null && file.exists() && file.length() != 0L) {
                send { file }
            } else {
                file?.delete()
                onError("Видео не записано")
            }
        } else {
            // A null Uri, as when the picker is closed, ends here without an error.
            val uri = result as Uri? ?: return Unit
            val context = context!!
            send {
                withContext(Dispatchers.IO) {
                    // The current time in milliseconds keeps successive copies apart in the cache
                    // directory. A stream that cannot be opened becomes an IOException, which send
                    // reports.
                    val file = File(context.cacheDir, "beon_circle_" + System.currentTimeMillis() + ".mp4")
                    val input = context.contentResolver.openInputStream(uri) ?: throw java.io.IOException("no_input")
                    input.use { source -> file.outputStream().use { source.copyTo(it) } }
                    file
                }
            }
        }
        return Unit
    }

    /**
     * isCapturing is set before launch and reset in finally, so it returns to false whether the
     * callback finishes or throws. A failure without a message is reported with a fixed fallback
     * text.
     */
    private fun send(file: suspend () -> File) {
        isCapturing.value = true
        scope.launch {
            try {
                (onCircleReady as suspend (File) -> Unit)(file())
            } catch (e: Exception) {
                onError(e.message ?: "send_error")
            } finally {
                isCapturing.value = false
            }
        }
    }
}
