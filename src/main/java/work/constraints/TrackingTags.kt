/*
 * Builds the WorkManager log tag for constraint tracking once, when the object is first used.
 */
package work.constraints

import androidx.work.Logger

object TrackingTags {
    @JvmField
    val TAG: String

    init {
        val tagName = Logger.tagWithPrefix("ConstraintTrkngWrkr")
        TAG = tagName
    }
}
