/*
 * Passes the foreground service type to startForeground; ForegroundStartTask calls this only on
 * SDK 29 and 30.
 */
package app.service.foreground;

import android.app.Notification;
import android.app.Service;

public abstract class ForegroundApi29Helper {
    public static void startForegroundTyped(
            Service service,
            int id,
            Notification notification,
            int foregroundServiceType) {
        service.startForeground(id, notification, foregroundServiceType);
    }
}
