/*
 * Both public copy paths share copyInto and differ only in the target directory; the files-dir
 * variant calls mkdirs first without checking its result. Every call creates a new, uniquely named
 * file, so repeated picks of the same uri never overwrite each other.
 */
package app.files
import input.*

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import java.io.File

/** Copies a picked content [Uri] into a file of the app before it is uploaded. */
object FileCopier {
    /** Copies [uri] into a new file under the app's files dir (`picked/`). */
    @JvmStatic
    fun copy(context: Context, uri: Uri): File =
        copyInto(context, uri, File(context.filesDir, "picked").apply { mkdirs() })

    /** Copies [uri] into a new file of the cache dir. */
    @JvmStatic
    fun copyToCache(context: Context, uri: Uri): File = copyInto(context, uri, context.cacheDir)

    /**
     * ScreenActionLambda2's mode 2 calls this with the activity and three states; nothing creates
     * that mode and the first commit holds no body for it, so it does nothing that could be guessed.
     */
    @JvmStatic
    fun startCopy(activity: com.brirevo.app.MainActivity, first: MutableState<*>, second: State<*>, third: MutableState<*>): Nothing =
        throw UnsupportedOperationException("FileCopier.startCopy has no body in the first commit")

    private fun copyInto(context: Context, uri: Uri, dir: File): File {
        // Keeps only the text after the last '/'. For example, "cat.jpg" becomes a file named like
        // pick_<random>_cat.jpg, and a null or blank segment becomes "file".
        val name = uri.lastPathSegment?.substringAfterLast('/')?.ifBlank { null } ?: "file"
        // createTempFile creates the empty file on disk before any bytes are copied.
        val target = File.createTempFile("pick_", "_$name", dir)
        // use closes both streams even when the copy throws.
        context.contentResolver.openInputStream(uri)!!.use { input -> target.outputStream().use { input.copyTo(it) } }
        return target
    }
}
