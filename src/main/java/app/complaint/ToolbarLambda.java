/*
 * Stores the arguments of one OutlinedTextField call on app.ui.animation.UiHelpers and replays it
 * with the Composer given to invoke. This lets the field be composed again with the same
 * container, texts, callback, focus requester and colours.
 */
package app.complaint;

import app.di.AppContainer;
import app.ui.animation.UiHelpers;

import androidx.compose.material3.TextFieldColors;

// Restartable lambda that recomposes Toolbar with the captured arguments.
public final class ToolbarLambda implements kotlin.jvm.functions.Function2 {
    public final AppContainer data;
    public final String title;
    public final kotlin.jvm.functions.Function1 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final String subtitle, hint;
    public final int flags, extraFlags, changed, defaultFlags;
    /**
     * Holds the FocusRequester that invoke passes as the ninth argument, after flags and
     * extraFlags.
     */
    public final androidx.compose.ui.focus.FocusRequester shape;
    public final TextFieldColors colors;

    public ToolbarLambda(AppContainer data, String title,
                         kotlin.jvm.functions.Function1 onClick, androidx.compose.ui.Modifier modifier, String subtitle, String hint,
                         int flags, int extraFlags, androidx.compose.ui.focus.FocusRequester shape, TextFieldColors colors,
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // flags, extraFlags and defaultFlags are ordinary arguments passed unchanged. Only changed
        // is given bit 0 and passed through w0.d_2.a0, and the second invoke argument is cast to
        // Integer and discarded.
        UiHelpers.INSTANCE.OutlinedTextField(this.data, this.title, this.onClick, this.modifier, this.subtitle, this.hint, this.flags, this.extraFlags, this.shape, this.colors, composer, w0.d_2.a0(this.changed | 1), this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
