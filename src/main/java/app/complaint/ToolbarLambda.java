package app.complaint;

import app.di.AppContainer;
import app.toolbar.BlogRepoHolder;

import s0.l5_2;

// Restartable lambda that recomposes Toolbar with the captured arguments.
public final class ToolbarLambda implements gd.p_2 {
    public final AppContainer data;
    public final String title;
    public final gd.l_2 onClick;
    public final i1.q_2 modifier;
    public final String subtitle, hint;
    /**
     * flags and extraFlags are forwarded as values; changed and defaultFlags are the trailing flag
     * ints for Toolbar.
     */
    public final int flags, extraFlags, changed, defaultFlags;
    public final n1.n_2 shape;
    public final l5_2 colors;

    public ToolbarLambda(AppContainer data, String title,
                         gd.l_2 onClick, i1.q_2 modifier, String subtitle, String hint,
                         int flags, int extraFlags, n1.n_2 shape, l5_2 colors,
                         int changed, int defaultFlags) {
        this.data = data;
        this.title = title;
        this.onClick = onClick;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.hint = hint;
        this.flags = flags;
        this.extraFlags = extraFlags;
        this.shape = shape;
        this.colors = colors;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        w0.o_2 composer = (w0.o_2) obj;
        ((Integer) obj2).getClass();
        // Argument order must match Toolbar exactly; several neighbours share String or int types
        // and a swap would still compile.
        BlogRepoHolder.Toolbar(this.data, this.title, this.onClick, this.modifier, this.subtitle, this.hint, this.flags, this.extraFlags, this.shape, this.colors, composer, w0.d_2.a0(this.changed | 1), this.defaultFlags);
        return tc.t_2.a;
    }
}
