/*
 * Adds a variant-7 branch to EventCollector: the incoming value is converted to a Float and handed
 * on to the collector's target, and other variants do nothing here. The file-level suppression
 * lets this code reach members that are not otherwise visible from this package.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.screens
import h2.*

/**
 * Variant 7 of [EventCollector], moved here whole: a library collector merged into the same class
 * by the shrinker (androidx.compose.ui.platform.MotionDurationScaleImpl, a file-private class of
 * WindowRecomposer.android.kt; its scale state has no public setter reachable from here). No app
 * code creates this variant.
 */
internal fun EventCollector.emitLibraryVariant(value: Any?) {
        when (variant) {
            7 -> {
                // The value must be a Number, or the cast throws. An Int such as 1 arrives as
                // 1.0f.
                val floatValue = (value as Number).toFloat()
                (target as h2.b2_2).c.l(floatValue)
            }
        }
}
