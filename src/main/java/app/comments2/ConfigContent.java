package app.comments2;

import app.di.AppContainer;

import java.util.List;

/**
 * Carries the arguments for CommentInputBar so it can be recomposed.
 */
public final class ConfigContent implements gd.p_2 {
    public final AppContainer state;
    public final String label;
    public final gd.l_2 onChange;
    public final gd.a_2 onClick;
    public final String hint;
    public final boolean enabled;
    public final List options;
    public final gd.l_2 onFocus;
    public final gd.l_2 onBlur;
    public final CommentReplyTarget icon;
    public final gd.a_2 onIcon;
    public final boolean readOnly;
    public final gd.a_2 trailing;
    public final n1.n_2 colors;
    public final boolean single;
    public final String description;

    public ConfigContent(AppContainer state, String label, gd.l_2 onChange, gd.a_2 onClick, String hint,
            boolean enabled, List options, gd.l_2 onFocus, gd.l_2 onBlur, CommentReplyTarget icon, gd.a_2 onIcon,
            boolean readOnly, gd.a_2 trailing, n1.n_2 colors, boolean single, String description, int changedFlags) {
        this.state = state;
        this.label = label;
        this.onChange = onChange;
        this.onClick = onClick;
        this.hint = hint;
        this.enabled = enabled;
        this.options = options;
        this.onFocus = onFocus;
        this.onBlur = onBlur;
        this.icon = icon;
        this.onIcon = onIcon;
        this.readOnly = readOnly;
        this.trailing = trailing;
        this.colors = colors;
        this.single = single;
        this.description = description;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        w0.o_2 composer = (w0.o_2) obj;
        ((Integer) changed).intValue();
        // 196609 replaces the changed mask. It must match CommentInputBar's parameter layout, so
        // revise it whenever parameters are added or reordered.
        int flags = w0.d_2.a0(196609);
        CommentComposablesKt.CommentInputBar(this.state, this.label, this.onChange, this.onClick, this.hint, this.enabled, this.options, this.onFocus, this.onBlur, this.icon, this.onIcon, this.readOnly, this.trailing, this.colors, this.single, this.description, composer, flags);
        return tc.t_2.a;
    }
}
