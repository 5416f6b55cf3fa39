/*
 * Adapts a FeedItem and a one-argument callback into a no-argument action. The constructor used
 * fixes the mode, and the mode decides whether the callback receives the item's author id or the
 * whole item.
 */
package app.auth;

import app.data.repo.FeedItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ModelCallback implements Function0 {
    public final FeedItem model;
    public final Function1 callback;
    public final int mode;

    // mode 0
    public ModelCallback(FeedItem feedItem, Function1 function1) {
        this.mode = 0;
        this.model = feedItem;
        this.callback = function1;
    }

    // mode 1
    public ModelCallback(Function1 function1, FeedItem feedItem) {
        this.mode = 1;
        this.callback = function1;
        this.model = feedItem;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                Integer num = this.model.getAuthorId();
                // A null author id skips the callback entirely, so in mode 0 the callback is never
                // called with null.
                if (num != null) {
                    this.callback.invoke(num);
                }
                return Unit.INSTANCE;
            // Mode 1 passes the item itself to the callback.
            default:
                this.callback.invoke(this.model);
                return Unit.INSTANCE;
        }
    }
}
