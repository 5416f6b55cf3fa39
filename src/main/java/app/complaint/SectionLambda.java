/*
 * Captures the AppContainer, title, flags and two callbacks for one SocialUiKt.ShowFeedbackDialog
 * call and replays that call with the Composer given to invoke, so the dialog can be composed
 * again with identical inputs.
 */
package app.complaint;

import app.deeplink.SocialUiKt;
import app.di.AppContainer;

// Restartable lambda that recomposes ShowFeedbackDialog with the captured arguments.
public final class SectionLambda implements kotlin.jvm.functions.Function2 {
    public final AppContainer data;
    public final String title;
    public final int flags;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function1 onChange;
    public final int changed, defaultFlags;

    public SectionLambda(AppContainer data, String title, int flags,
                         kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function1 onChange, int changed, int defaultFlags) {
        this.data = data;
        this.title = title;
        this.flags = flags;
        this.onClick = onClick;
        this.onChange = onChange;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // flags is passed through as a normal argument. changed gets bit 0 set and goes through
        // w0.d_2.a0, and defaultFlags is passed unchanged.
        SocialUiKt.ShowFeedbackDialog(this.data, this.title, this.flags, this.onClick, this.onChange, composer, w0.d_2.a0(this.changed | 1), this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
