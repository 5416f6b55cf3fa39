/*
 * Remembers whether notification permission was denied once, keeping the flag both on disk and in
 * a read-only state flow that starts from the stored value.
 */
package app.prefs

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class NotificationUxSettings(context: Context) {

    private val prefs = context.applicationContext
        .getSharedPreferences("beon_notification_ux", Context.MODE_PRIVATE)

    private val _deniedOnce = MutableStateFlow(prefs.getBoolean(KEY_DENIED_ONCE, false))
    val deniedOnce: StateFlow<Boolean> = _deniedOnce.asStateFlow()

    /** Records a denial on disk (it survives restarts) and in [deniedOnce]. */
    fun markDeniedOnce() {
        // apply() writes asynchronously, and the flow is set right after, so observers see true
        // without waiting for the disk.
        prefs.edit().putBoolean(KEY_DENIED_ONCE, true).apply()
        _deniedOnce.value = true
    }

    private val _bannerDismissed = MutableStateFlow(prefs.getBoolean(KEY_BANNER_DISMISSED, false))

    private companion object {
        const val KEY_DENIED_ONCE = "denied_once"
        const val KEY_BANNER_DISMISSED = "banner_dismissed"
    }
}
