package app.complaint;

import java.util.List;

import app.ui3.UiHelpers;

// Restartable lambda that recomposes OptionList with the captured arguments.
public final class ListLambda implements gd.p_2 {
    /**
     * flags gets its low bit forced to 1 at recomposition; extraFlags is passed on untouched.
     */
    public final int count;
    public final List items;
    public final gd.l_2 onSelect;
    public final i1.q_2 modifier;
    public final boolean enabled;
    public final int flags, extraFlags;

    public ListLambda(int count, List items, gd.l_2 onSelect, i1.q_2 modifier, boolean enabled,
                      int flags, int extraFlags) {
        this.count = count;
        this.items = items;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.enabled = enabled;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        w0.o_2 composer = (w0.o_2) obj;
        ((Integer) obj2).getClass();
        // OptionList receives the same list instance each time, so changes to items show up on the
        // next recomposition.
        UiHelpers.OptionList(this.count, this.items, this.onSelect, this.modifier, this.enabled, composer, w0.d_2.a0(this.flags | 1), this.extraFlags);
        return tc.t_2.a;
    }
}
