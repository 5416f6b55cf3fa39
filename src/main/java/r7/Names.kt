/*
 * Holds WorkManager's prefixed log tag for the constraint tracker, built once.
 */
package r7

import androidx.work.Logger

/** ConstraintTrackerKt.TAG. */
object f_2 {
    @JvmField val a: String = Logger.tagWithPrefix("ConstraintTracker")
}
