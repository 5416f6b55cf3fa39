/*
 * Static one-call wrappers over platform APIs: notification channel lookup and creation under one
 * fixed channel id, ISO date formatting, a special-invoke method handle, UTC conversion, decoder
 * color space and autofill importance. Each method forwards its arguments and returns whatever the
 * platform call returns.
 */
package app.cache;


public abstract class PlatformUtils {

    public static android.app.NotificationChannel getAvailabilityChannel(
            android.app.NotificationManager nm) {
        // NotificationManager returns null when no channel with this id has been created yet.
        return nm.getNotificationChannel(
            "com.google.android.gms.availability"
        );
    }

    public static android.app.NotificationChannel createAvailabilityChannel(
            String name) {
        // The returned channel still has to be registered with
        // NotificationManager.createNotificationChannel before it has any effect.
        return new android.app.NotificationChannel(
            "com.google.android.gms.availability",
            name,
            android.app.NotificationManager.IMPORTANCE_HIGH
        );
    }

    public static String formatIsoDate(java.time.LocalDateTime dt) {
        // ISO_LOCAL_DATE keeps only year, month and day, so the time of day is dropped from the
        // output.
        return dt.format(
            java.time.format.DateTimeFormatter.ISO_LOCAL_DATE
        );
    }

    // Handle that calls the method without virtual dispatch, as seen from BeonApi.
    public static java.lang.invoke.MethodHandle findSpecialMethodHandle(
            java.lang.invoke.MethodHandles.Lookup lookup,
            java.lang.reflect.Method method
    ) throws IllegalAccessException {
        return lookup.unreflectSpecial(method, com.brirevo.app.data.api.BeonApi.class);
    }

    public static java.time.OffsetDateTime toUtcOffsetDateTime(
            java.time.Instant instant
    ) {
        return instant.atOffset(java.time.ZoneOffset.UTC);
    }

    public static void setPreferredColorSpace(
            android.graphics.BitmapFactory.Options opts,
            android.graphics.ColorSpace cs) {
        opts.inPreferredColorSpace = cs;
    }

    // 1 = IMPORTANT_FOR_AUTOFILL_YES
    public static void makeImportantForAutofill(android.view.View view) {
        view.setImportantForAutofill(1);
    }
}
