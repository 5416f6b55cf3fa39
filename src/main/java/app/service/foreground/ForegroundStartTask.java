/*
 * Holds a service, a notification id, a notification and a foreground service type. When run, it
 * starts that service in the foreground with the startForeground call that the running API level
 * supports. SDK 31 and above go through ForegroundApi31Helper, which logs refused starts instead
 * of throwing. SDK 29 and 30 use the typed overload through ForegroundApi29Helper.
 */
package app.service.foreground;

import android.app.Notification;
import android.app.Service;
import android.os.Build;

import androidx.work.impl.foreground.SystemForegroundService;

public final class ForegroundStartTask implements Runnable {
    public final SystemForegroundService service;
    public final int notificationId;
    public final Notification notification;
    public final int foregroundServiceType;

    public ForegroundStartTask(
            SystemForegroundService service,
            int id,
            Notification notification,
            int foregroundServiceType) {
        this.service = service;
        this.notificationId = id;
        this.notification = notification;
        this.foregroundServiceType = foregroundServiceType;
    }

    @Override
    public final void run() {
        int sdk = Build.VERSION.SDK_INT;
        int type = this.foregroundServiceType;
        Notification n = this.notification;
        int id = this.notificationId;
        Service s = this.service;

        // Use the startForeground variant available on the running API level
        if (sdk >= 31) {
            ForegroundApi31Helper.startForegroundSafely(s, id, n, type);
        } else if (sdk >= 29) {
            ForegroundApi29Helper.startForegroundTyped(s, id, n, type);
        } else {
            // Before API 29 startForeground takes no type argument, so foregroundServiceType is
            // dropped on this path.
            s.startForeground(id, n);
        }
    }
}
