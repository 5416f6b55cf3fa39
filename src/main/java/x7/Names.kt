package x7

import androidx.work.Logger

// Readable renamed names of androidx.work.impl.workers (see /work/shared/names.tsv).

/** ConstraintTrackingWorkerKt. */
object WorkLog {
    /** Its TAG (private there), made the same way. */
    @JvmField val tag: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")
}
