package app.constraints

import androidx.work.Logger

/**
 * Log tag for storage-not-low tracking, built with the WorkManager prefix.
 */
internal val StorageNotLowTag: String = Logger.tagWithPrefix("StorageNotLowTracker")
