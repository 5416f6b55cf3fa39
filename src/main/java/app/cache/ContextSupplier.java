/*
 * Zero-argument action whose behavior is fixed by the mode given at construction: modes 0 and 1
 * return the app cache directory as a File, and every other mode opens app settings or a URL
 * through the stored Context and returns Unit.
 */
package app.cache;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

import app.complaint.ComplaintUtils;
import app.ui3.AppUtils;
import links.SettingsItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContextSupplier implements Function0 {
    public final int mode;
    public final Context context;

    public ContextSupplier(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        switch (i) {
            case 0:
            case 1:
                // If getCacheDir yields null, the call ends in IllegalStateException instead of
                // returning null; otherwise mkdirs makes sure the directory exists before the File
                // is handed back.
                File cacheDir = context.getCacheDir();
                if (cacheDir != null) {
                    cacheDir.mkdirs();
                    return cacheDir;
                }
                throw new IllegalStateException("cacheDir == null");
            case 2:
                ComplaintUtils.INSTANCE.openAppSettings(context);
                return unit;
            case 3:
                SettingsItem.openUrl(context, "https://service.example");
                return unit;
            case 4:
                // Opens the help_tos.php path as built by AppUtils.buildPath.
                SettingsItem.openUrl(context, AppUtils.buildPath("help_tos.php"));
                return unit;
            // Any mode other than 0 to 4, including negative ones, behaves like mode 2.
            default:
                ComplaintUtils.INSTANCE.openAppSettings(context);
                return unit;
        }
    }
}
