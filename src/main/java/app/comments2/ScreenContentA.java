package app.comments2;

/**
 * Forwards to SubscribeToggle. The changed argument is ignored and the flags are forced to 1,
 * which asks for full recomposition.
 */
public final class ScreenContentA implements gd.p_2 {
    public final boolean showHeader;
    public final boolean showFooter;
    public final gd.a_2 onAction;

    public ScreenContentA(boolean showHeader, boolean showFooter, gd.a_2 onAction, int changedFlags) {
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        w0.o_2 composer = (w0.o_2) obj;
        ((Integer) changed).intValue();
        int flags = w0.d_2.a0(1);
        CommentComposablesKt.SubscribeToggle(this.showHeader, this.showFooter, this.onAction, composer, flags);
        return tc.t_2.a;
    }
}
