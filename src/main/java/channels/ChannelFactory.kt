/*
 * Builds the two NotificationChannel objects the app registers at start; notifications name a
 * channel by its id.
 */
package channels

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/** The app's two notification channels: "chat" for messages, "notify" for the other notifications. */
@RequiresApi(Build.VERSION_CODES.O)
object ChannelFactory {
    /** Called before each channel is made; the channels need nothing set up beforehand. */
    fun prepare() = Unit

    /**
     * High importance, so chat messages can appear as heads-up alerts.
     */
    fun chatChannel() = NotificationChannel("chat", "Сообщения", NotificationManager.IMPORTANCE_HIGH)

    /**
     * Default importance: no heads-up.
     */
    fun notifyChannel() = NotificationChannel("notify", "Уведомления", NotificationManager.IMPORTANCE_DEFAULT)
}
