/*
 * Holds the arguments of one ResultKt.ResultAction call and replays that call each time it is
 * invoked with a Composer, so the same inputs can be composed again.
 */
package app.complaint;

import app.data.repo.FeedItem;
import app.result.ResultKt;

// Restartable lambda that recomposes ResultAction with the captured arguments.
public final class ActionLambda implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final boolean enabled;
    public final int flags;
    public final FeedItem state;
    public final kotlin.jvm.functions.Function0 onClick, onLongClick, onDismiss, onRetry;

    public ActionLambda(FeedItem feedItem, boolean enabled, int flags, kotlin.jvm.functions.Function0 onClick,
                        kotlin.jvm.functions.Function0 onLongClick, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function0 onRetry,
                        String title, int changed) {
        this.state = feedItem;
        this.enabled = enabled;
        this.flags = flags;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.title = title;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The second invoke argument is only cast to Integer, so null or another type throws
        // first, and its value is not passed on. The captured values go in constructor order, with
        // the constant 1 passed through w0.d_2.a0 as the last value instead of any stored flag.
        ResultKt.ResultAction(this.state, this.enabled, this.flags, this.onClick, this.onLongClick, this.onDismiss, this.onRetry, this.title, composer, w0.d_2.a0(1));
        return kotlin.Unit.INSTANCE;
    }
}
