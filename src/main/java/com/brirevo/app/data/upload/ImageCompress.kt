/*
 * Shrinks a local photo before upload. It first reads only the image's pixel size and leaves files
 * that are already small in both pixels and bytes untouched. Otherwise it decodes at a
 * power-of-two sample size, scales the longest side down to MAX_SIDE and writes a JPEG temp file
 * next to the source. Any failure returns the original file object, so callers compare the result
 * by identity to learn whether they own a temp file to delete.
 */
package com.brirevo.app.data.upload

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream
import kotlin.math.roundToInt

/** На клиенте: альбом/фото не выкладываем «как есть» — уменьшаем до разумного размера и пересохраняем в JPEG. */
object ImageCompress {
    private const val MAX_SIDE = 1600
    private const val JPEG_QUALITY = 82
    /** Файлы меньше этого размера и не слишком большого разрешения не трогаем. */
    private const val SKIP_IF_BYTES_BELOW = 450_000L

    /**
     * Finds the largest power of two s for which maxSide / s, using integer division, stays at or
     * above target. With 4000 and 1600, 4000/2=2000 passes and 4000/4=1000 fails, so the result is
     * 2. Decoding at that sample never drops below target, which leaves the exact reduction to
     * scaledSize.
     */
    fun sampleSizeFor(maxSide: Int, target: Int): Int {
        var s = 1
        while (maxSide / (s * 2) >= target) {
            s *= 2
        }
        return s.coerceAtLeast(1)
    }

    /**
     * Keeps the aspect ratio, so 2000x1500 with maxSide 1600 gets scale 0.8 and becomes 1600x1200.
     * Each side is clamped to at least 1 so very thin images cannot round to zero.
     */
    fun scaledSize(width: Int, height: Int, maxSide: Int): Pair<Int, Int> {
        val side = maxOf(width, height)
        if (side <= maxSide) return width to height
        val scale = maxSide.toFloat() / side
        val w = (width * scale).roundToInt().coerceAtLeast(1)
        val h = (height * scale).roundToInt().coerceAtLeast(1)
        return w to h
    }

    /** При необходимости создаёт временный JPEG-файл (вызывайте [File.delete] после загрузки); иначе возвращает [source]. */
    fun compressForUpload(source: File): File {
        if (!source.isFile || !source.canRead()) return source
        return try {
            // Bounds-only decoding fills outWidth and outHeight without allocating pixels.
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(source.absolutePath, bounds)
            val w0 = bounds.outWidth
            val h0 = bounds.outHeight
            // Non-positive sizes mean the file could not be read as an image, so it is sent
            // unchanged.
            if (w0 <= 0 || h0 <= 0) return source
            val maxDim = maxOf(w0, h0)
            // A file is skipped only when both limits hold; a small file with a large resolution
            // is still re-encoded.
            if (maxDim <= MAX_SIDE && source.length() <= SKIP_IF_BYTES_BELOW) return source

            val sample = sampleSizeFor(maxDim, MAX_SIDE)
            val decodeOpts = BitmapFactory.Options().apply {
                inSampleSize = sample
                inPreferredConfig = Bitmap.Config.ARGB_8888
            }
            val raw = BitmapFactory.decodeFile(source.absolutePath, decodeOpts) ?: return source
            var out: Bitmap? = null
            try {
                val (tw, th) = scaledSize(raw.width, raw.height, MAX_SIDE)
                // When no scaling is needed the decoded bitmap is reused, which is why the finally
                // block checks out !== raw before recycling.
                val scaled = if (tw == raw.width && th == raw.height) {
                    raw
                } else {
                    Bitmap.createScaledBitmap(raw, tw, th, true)
                }
                out = scaled
                val tmp = File.createTempFile("beon_img_", ".jpg", source.parentFile)
                val ok = FileOutputStream(tmp).use { fos ->
                    scaled.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, fos)
                }
                // A failed encode deletes the partial temp file and falls back to the source.
                if (!ok) {
                    tmp.delete()
                    return source
                }
                tmp
            } finally {
                // Битмапы освобождаются при любом исходе
                if (out != null && out !== raw && !out.isRecycled) out.recycle()
                if (!raw.isRecycled) raw.recycle()
            }
        } catch (_: OutOfMemoryError) {
            // Running out of memory on a huge image is not fatal; the original file is uploaded
            // instead.
            System.gc()
            source
        } catch (_: Exception) {
            source
        }
    }
}
