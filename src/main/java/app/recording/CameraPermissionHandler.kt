/*
 * Receives a camera permission result as an untyped value and starts either camera capture or the
 * video picker, using the launchers and state captured at construction.
 */
package app.recording

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

/** CAMERA permission result of the video circle: on grant the camera records into a new file, otherwise a video is picked. */
@Suppress("UNUSED_PARAMETER")
class CameraPermissionHandler(
    private val pickLauncher: ManagedActivityResultLauncher<Any?, *>,
    private val context: Context,
    private val videoLauncher: ManagedActivityResultLauncher<Any?, *>,
    private val videoPath: MutableState<Any?>,
    selector: Int,
) : (Any?) -> Any? {
    override fun invoke(granted: Any?): Any? {
        if (granted == true) {
            Dimension.createCircleVideoFile(context, videoLauncher, pickLauncher, videoPath)
        } else {
            pickLauncher.launch("video/*")
        }
        // Unit is returned because the function type is (Any?) -> Any?.
        return Unit
    }
}
