package app.complaint;

import app.deeplink.SocialUiKt;
import app.di.AppContainer;

// Restartable lambda that recomposes ShowFeedbackDialog with the captured arguments.
public final class SectionLambda implements gd.p_2 {
    /**
     * flags is the third argument of ShowFeedbackDialog; changed and defaultFlags are the trailing
     * flag ints.
     */
    public final AppContainer data;
    public final String title;
    public final int flags;
    public final gd.a_2 onClick;
    public final gd.l_2 onChange;
    public final int changed, defaultFlags;

    public SectionLambda(AppContainer data, String title, int flags,
                         gd.a_2 onClick, gd.l_2 onChange, int changed, int defaultFlags) {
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
        w0.o_2 composer = (w0.o_2) obj;
        ((Integer) obj2).getClass();
        // changed gets its low bit forced to 1 before the call; defaultFlags is passed unchanged.
        SocialUiKt.ShowFeedbackDialog(this.data, this.title, this.flags, this.onClick, this.onChange, composer, w0.d_2.a0(this.changed | 1), this.defaultFlags);
        return tc.t_2.a;
    }
}
