/*
 * Keeps static helpers in a class that cannot be instantiated: one hashCode step, an int-to-string
 * join, and a reflective composer update.
 */
package kotlin.reflect.jvm.internal.impl.types;

import kotlin.jvm.functions.Function2;

/**
 * R8 outlines (shared helper bodies the shrinker pulled out of compiled callers) under their
 * renamed holder. Java, as Kotlin sources may not declare a package under "kotlin".
 */
public final class a_2 {
    private a_2() {
    }

    /** One data-class hashCode step: (hash + flag.hashCode()) * multiplier. */
    public static int e(boolean flag, int hash, int multiplier) {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so e(true, 7, 31) = (7 + 1231)
        // * 31 = 38378.
        return (hash + Boolean.hashCode(flag)) * multiplier;
    }

    /** String concatenation outline: [prefix] followed by [value] ("#" + id). */
    public static String h(int value, String prefix) {
        // For example, h(5, "#") gives "#5".
        return prefix + value;
    }

    /** Updater.set(compositeKeyHash, setter) once the caller found the stored hash stale. */
    public static void u(int rememberedHash, Object composer, int hash, Function2 setter) {
        // Reached through the composer's own class: a host may load kotlin.* classes apart from the
        // app's (Robolectric shares them from the JVM's loader), and this one must not link Compose.
        try {
            // Order matters: the remembered hash is stored before apply runs the setter with the
            // new hash. getMethod finds only public methods, and an exception thrown inside either
            // call arrives as InvocationTargetException, which is rethrown below as
            // IllegalStateException.
            composer.getClass().getMethod("updateRememberedValue", Object.class).invoke(composer, Integer.valueOf(rememberedHash));
            composer.getClass().getMethod("apply", Object.class, Function2.class).invoke(composer, Integer.valueOf(hash), setter);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
