/*
 * Composable lambda that redraws the comment input bar: it keeps the bar's arguments and passes
 * them to CommentInputBarKt.CommentInputBar each time it is invoked with a Composer. The incoming
 * change mask is unboxed and ignored, and the flags come from a fixed constant rather than from
 * any stored value.
 */
package app.comments2;

import app.di.AppContainer;

import java.util.List;

public final class ConfigContent implements kotlin.jvm.functions.Function2 {
    public final AppContainer state;
    public final String label;
    public final kotlin.jvm.functions.Function1 onChange;
    public final kotlin.jvm.functions.Function0 onClick;
    public final String hint;
    public final boolean enabled;
    public final List options;
    public final kotlin.jvm.functions.Function1 onFocus;
    public final kotlin.jvm.functions.Function1 onBlur;
    public final CommentReplyTarget icon;
    public final kotlin.jvm.functions.Function0 onIcon;
    public final boolean readOnly;
    public final kotlin.jvm.functions.Function0 trailing;
    public final androidx.compose.ui.focus.FocusRequester colors;
    public final boolean single;
    public final String description;

    public ConfigContent(AppContainer state, String label, kotlin.jvm.functions.Function1 onChange, kotlin.jvm.functions.Function0 onClick, String hint,
            boolean enabled, List options, kotlin.jvm.functions.Function1 onFocus, kotlin.jvm.functions.Function1 onBlur, CommentReplyTarget icon, kotlin.jvm.functions.Function0 onIcon,
            boolean readOnly, kotlin.jvm.functions.Function0 trailing, androidx.compose.ui.focus.FocusRequester colors, boolean single, String description, int changedFlags) {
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
        // Holds the FocusRequester that invoke attaches to the bar's modifier, so requesting focus
        // on it targets this bar.
        this.colors = colors;
        this.single = single;
        this.description = description;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) changed).intValue();
        // The value fed to w0.d_2.a0 is the same constant on every call, unlike
        // CommentItemContent2, which derives it from a field.
        int flags = w0.d_2.a0(196609);
        // The modifier is built fresh on each call by attaching colors to a plain Modifier, so no
        // other modifier reaches the bar; the other fields pass through in constructor order,
        // followed by the composer, the flags and 0.
        CommentInputBarKt.CommentInputBar(this.state, this.label, this.onChange, this.onClick, this.hint, this.enabled, this.options, this.onFocus, this.onBlur, this.icon, this.onIcon, this.readOnly, this.trailing, androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(androidx.compose.ui.Modifier.Companion, this.colors), this.single, this.description, composer, flags, 0);
        return kotlin.Unit.INSTANCE;
    }
}
