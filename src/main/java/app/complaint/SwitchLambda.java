/*
 * Holds the arguments of one ScaffoldKt.Switch call and replays it with the Composer given to
 * invoke, so the switch can be composed again with the same value, duration, enabled flag and
 * callback.
 */
package app.complaint;

import app.ui3.ScaffoldKt;

// Restartable lambda that recomposes Switch with the captured arguments.
public final class SwitchLambda implements kotlin.jvm.functions.Function2 {
    public final Object value;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function1 onAction;
    public final long duration;
    public final int changed;
    public final int defaultFlags;

    public SwitchLambda(Object value, long duration, boolean enabled,
                        kotlin.jvm.functions.Function1 onAction, int changed, int defaultFlags) {
        this.value = value;
        this.duration = duration;
        this.enabled = enabled;
        this.onAction = onAction;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Only changed is altered, by setting bit 0 before w0.d_2.a0; the second invoke argument
        // is cast to Integer and not used.
        ScaffoldKt.Switch(this.value, this.duration, this.enabled, this.onAction, composer, w0.d_2.a0(this.changed | 1), this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
