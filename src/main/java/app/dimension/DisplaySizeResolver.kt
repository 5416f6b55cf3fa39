/*
 * Resolves a square size whose sides both equal the display's longer pixel dimension.
 */
package app.dimension

import android.content.Context

class DisplaySizeResolver(private val context: Context) : Mapper {
    override suspend fun map(): Size {
        val displayMetrics = context.resources.displayMetrics
        // A 1080 by 2400 display gives 2400 for both width and height.
        val maxPx = Px(maxOf(displayMetrics.widthPixels, displayMetrics.heightPixels))
        return Size(maxPx, maxPx)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DisplaySizeResolver && context == other.context
    }

    override fun hashCode(): Int = context.hashCode()
}
