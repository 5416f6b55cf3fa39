/*
 * Defines a WorkManager-prefixed logging tag string, built once at load.
 */
package app.constraints

import androidx.work.Logger

internal val BatteryNotLowTag: String = Logger.tagWithPrefix("BatteryNotLowTracker")
