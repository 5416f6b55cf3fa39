/*
 * Gathers stateless helpers used around image loading: bitmap configs and constants that depend on
 * the Android version, plus small functions that close streams, infer a MIME type from a URL and
 * turn a requested size into pixels. None of them keeps mutable state or depends on another.
 */
package app.image
import size.*
import dimension.*
import a.*

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import dimension.Dimension
import java.io.Closeable
import okhttp3.Headers
import app.dimension.Px
import size.Scale

object ImageUtils1 {

    @JvmField
    val SUPPORTED_CONFIGS: Array<Bitmap.Config> = run {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
        } else {
            arrayOf(Bitmap.Config.ARGB_8888)
        }
    }

    @JvmField
    val DEFAULT_CONFIG: Bitmap.Config = run {
        // HARDWARE exists only from API 26 (O), so older versions fall back to ARGB_8888.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Bitmap.Config.HARDWARE
        } else {
            Bitmap.Config.ARGB_8888
        }
    }

    @JvmField
    val EMPTY_HEADERS: Headers = Headers.Builder().build()

    @JvmStatic
    fun closeQuietly(closeable: Closeable) {
        // Runtime exceptions are rethrown, but checked ones such as IOException are swallowed, so
        // a failed close does not abort the caller.
        try {
            closeable.close()
        } catch (runtimeException: RuntimeException) {
            throw runtimeException
        } catch (exception: Exception) {
        }
    }

    @JvmStatic
    fun getMimeType(mimeTypeMap: MimeTypeMap, url: String?): String? {
        if (url.isNullOrBlank()) {
            return null
        }
        // For example, "/a/photo.jpg?w=1#top" loses "#top", then "?w=1", leaving "photo.jpg" and
        // the extension "jpg". A last segment without a dot gives an empty extension.
        val noFragment = url.substringBefore('#')
        val noQuery = noFragment.substringBefore('?')
        val extension = noQuery.substringAfterLast('/').substringAfterLast('.', "")
        return mimeTypeMap.getMimeTypeFromExtension(extension)
    }

    @JvmStatic
    fun resolveDimension(dimension: Dimension, scale: Scale): Int {
        if (dimension is coil.size.Dimension.Pixels) return dimension.px

        // A non-pixel dimension becomes a sentinel: FILL gives Int.MIN_VALUE and FIT gives
        // Int.MAX_VALUE.
        return when (scale) {
            Scale.FILL -> Int.MIN_VALUE
            Scale.FIT -> Int.MAX_VALUE
        }
    }

    @JvmStatic
    fun isAndroidAsset(uri: Uri): Boolean {
        return uri.scheme == "file" && uri.pathSegments.firstOrNull() == "android_asset"
    }
}
