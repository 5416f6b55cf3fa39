package app.files
import input.*

import android.content.Context
import android.net.Uri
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

    private fun copyInto(context: Context, uri: Uri, dir: File): File {
        val name = uri.lastPathSegment?.substringAfterLast('/')?.ifBlank { null } ?: "file"
        val target = File.createTempFile("pick_", "_$name", dir)
        context.contentResolver.openInputStream(uri)!!.use { input -> target.outputStream().use { input.copyTo(it) } }
        return target
    }
}
