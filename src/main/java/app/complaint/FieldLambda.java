/*
 * Stores the arguments of one SwitchRows.switchRow call and replays that call with the Composer it
 * is invoked with, letting the row be composed again with the same inputs.
 */
package app.complaint;

import app.controls.SwitchRows;

// Restartable lambda that recomposes ResultField with the captured arguments.
public final class FieldLambda implements kotlin.jvm.functions.Function2 {
    public final String name, value;
    public final boolean enabled, checked;
    public final kotlin.jvm.functions.Function1 onChange;
    public final androidx.compose.ui.Modifier modifier;
    public final int flags, extraFlags;

    public FieldLambda(String name, String value, boolean enabled, kotlin.jvm.functions.Function1 onChange,
                       androidx.compose.ui.Modifier modifier, boolean checked, int flags, int extraFlags) {
        this.name = name;
        this.value = value;
        this.enabled = enabled;
        this.onChange = onChange;
        this.modifier = modifier;
        this.checked = checked;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The second invoke argument is only cast to Integer, and its value is not used. flags
        // gets bit 0 set before going through w0.d_2.a0, so 4 becomes 5, and extraFlags is passed
        // unchanged.
        SwitchRows.switchRow(this.name, this.value, this.enabled, this.onChange, this.modifier, this.checked, composer, w0.d_2.a0(this.flags | 1), this.extraFlags);
        return kotlin.Unit.INSTANCE;
    }
}
