/*
 * Keeps the arguments of one UiHelpers.OptionList call and replays it with the Composer passed to
 * invoke, so the list can be composed again with the same count, items and callback.
 */
package app.complaint;

import java.util.List;

import app.ui3.UiHelpers;

// Restartable lambda that recomposes OptionList with the captured arguments.
public final class ListLambda implements kotlin.jvm.functions.Function2 {
    public final int count;
    public final List items;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final int flags, extraFlags;

    public ListLambda(int count, List items, kotlin.jvm.functions.Function1 onSelect, androidx.compose.ui.Modifier modifier, boolean enabled,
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The second invoke argument is only cast and dropped. flags is OR-ed with 1 and passed
        // through w0.d_2.a0, while extraFlags goes through untouched.
        UiHelpers.OptionList(this.count, this.items, this.onSelect, this.modifier, this.enabled, composer, w0.d_2.a0(this.flags | 1), this.extraFlags);
        return kotlin.Unit.INSTANCE;
    }
}
