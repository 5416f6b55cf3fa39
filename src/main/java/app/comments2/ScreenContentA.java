/*
 * Composable lambda that calls CommentComposablesKt.SubscribeToggle with its two stored booleans
 * and its action whenever the composer invokes it.
 */
package app.comments2;

public final class ScreenContentA implements kotlin.jvm.functions.Function2 {
    public final boolean showHeader;
    public final boolean showFooter;
    public final kotlin.jvm.functions.Function0 onAction;

    public ScreenContentA(boolean showHeader, boolean showFooter, kotlin.jvm.functions.Function0 onAction, int changedFlags) {
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) changed).intValue();
        // The flags come from a constant and the incoming change mask is unboxed but ignored, so
        // the flags are identical on every call.
        int flags = w0.d_2.a0(1);
        CommentComposablesKt.SubscribeToggle(this.showHeader, this.showFooter, this.onAction, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
