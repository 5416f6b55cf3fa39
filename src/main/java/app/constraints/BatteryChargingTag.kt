/*
 * Holds a prefixed WorkManager log tag, computed once at class load.
 */
package app.constraints

import androidx.work.Logger

internal val BatteryChargingTag: String = Logger.tagWithPrefix("BatteryChrgTracker")
