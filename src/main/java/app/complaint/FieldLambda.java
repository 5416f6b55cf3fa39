package app.complaint;

import app.result.ResultKt;

// Restartable lambda that recomposes ResultField with the captured arguments.
public final class FieldLambda implements gd.p_2 {
    /**
     * name, value and checked are passed to ResultField in the same order they were captured.
     */
    public final String name, value;
    public final boolean enabled, checked;
    public final gd.l_2 onChange;
    public final i1.q_2 modifier;
    public final int flags, extraFlags;

    public FieldLambda(String name, String value, boolean enabled, gd.l_2 onChange,
                       i1.q_2 modifier, boolean checked, int flags, int extraFlags) {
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
        w0.o_2 composer = (w0.o_2) obj;
        ((Integer) obj2).getClass();
        // flags gets its low bit forced to 1; extraFlags is passed as captured.
        ResultKt.ResultField(this.name, this.value, this.enabled, this.onChange, this.modifier, this.checked, composer, w0.d_2.a0(this.flags | 1), this.extraFlags);
        return tc.t_2.a;
    }
}
