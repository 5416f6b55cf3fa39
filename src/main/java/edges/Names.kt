/*
 * Calls EdgeEffect pull methods for overscroll: the older pull that returns nothing, and, on API
 * 31 and later, the calls that read and consume stretch distance.
 */
package edges

import android.os.Build
import android.widget.EdgeEffect
import androidx.annotation.RequiresApi

// Renamed names (see /work/shared/names.tsv): the EdgeEffect calls of foundation's EdgeEffectCompat.

/** EdgeEffect.onPull(deltaDistance, displacement). */
object LegacyEdges {
    @JvmStatic fun pull(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float) = edgeEffect.onPull(deltaDistance, displacement)
}

/** foundation's Api31Impl (package-private there): the API 31 EdgeEffect calls it makes. */
@RequiresApi(Build.VERSION_CODES.S)
object ModernEdges {
    /**
     * The effect's current stretch distance.
     */
    @JvmStatic fun distance(edgeEffect: EdgeEffect): Float = edgeEffect.distance
    /**
     * Returns the share of deltaDistance that the effect consumed.
     */
    @JvmStatic fun pullDistance(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float =
        edgeEffect.onPullDistance(deltaDistance, displacement)
}
