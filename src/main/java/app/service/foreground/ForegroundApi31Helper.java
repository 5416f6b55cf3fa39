/*
 * Starts a service in the foreground with a service type. If the platform refuses with
 * ForegroundServiceStartNotAllowedException or SecurityException, it writes a warning instead of
 * letting the exception reach the caller.
 */
package app.service.foreground;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.Service;
import android.util.Log;

import androidx.work.impl.foreground.SystemForegroundService;

import k7.p_2;

public abstract class ForegroundApi31Helper {
    public static void startForegroundSafely(
            Service service,
            int id,
            Notification notification,
            int foregroundServiceType) {
        try {
            service.startForeground(id, notification, foregroundServiceType);
        } catch (ForegroundServiceStartNotAllowedException e) {
            p_2 l = p_2.d();
            // Log only when the configured level allows warnings
            if (l.a <= 5) Log.w(SystemForegroundService.p, "Unable to start foreground service", e);
        } catch (SecurityException e) {
            // A SecurityException is handled exactly like a refused start, so the caller never
            // sees either failure.
            p_2 l = p_2.d();
            if (l.a <= 5) Log.w(SystemForegroundService.p, "Unable to start foreground service", e);
        }
    }
}
