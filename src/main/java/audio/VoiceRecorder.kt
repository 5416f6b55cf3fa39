/*
 * Records microphone audio as AAC inside an MPEG-4 file in the app cache. start always cancels any
 * running recording first, so at most one recorder and one file exist at a time. cancel clears
 * mediaRecorder and outputFile, but startedAt keeps its last value.
 */
package audio

import android.content.Context
import android.media.MediaRecorder
import android.os.Build
import java.io.File

/** The voice-message recorder of the recorder panel: one MediaRecorder writing an AAC file in the cache. */
class VoiceRecorder(private val context: Context) {
    @JvmField var mediaRecorder: MediaRecorder? = null
    @JvmField var outputFile: File? = null
    @JvmField var startedAt: Long = 0L

    fun start() {
        cancel()
        val file = File(context.cacheDir, "beon_voice_" + System.currentTimeMillis() + ".m4a")
        @Suppress("DEPRECATION")
        val recorder = if (Build.VERSION.SDK_INT >= 31) MediaRecorder(context) else MediaRecorder()
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            recorder.setOutputFile(file.absolutePath)
            recorder.prepare()
            recorder.start()
        } catch (e: Exception) {
            // If any setup step fails, the recorder is released and the file removed before the
            // exception is rethrown. The fields keep the null values that cancel left.
            recorder.release()
            file.delete()
            throw e
        }
        mediaRecorder = recorder
        outputFile = file
        startedAt = System.currentTimeMillis()
    }

    /** Stops without keeping anything: the recording file is deleted. */
    fun cancel() {
        val recorder = mediaRecorder ?: return
        try {
            // stop throws a RuntimeException when no valid audio was captured, for example right
            // after start. That case is ignored, because the file is deleted below anyway.
            recorder.stop()
        } catch (e: RuntimeException) {
        }
        recorder.release()
        mediaRecorder = null
        outputFile?.delete()
        outputFile = null
    }
}
