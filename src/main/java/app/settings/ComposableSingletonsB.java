package app.settings;

import composables.ComposableLambda;

/**
 * Holds one shared instance of the unblock button content so it is not rebuilt on each
 * recomposition.
 */
public abstract class ComposableSingletonsB {
    public static final ComposableLambda unblockButton;

    static {
        DialogButtonContent content = DialogButtonContent.UNBLOCK_BUTTON;
        unblockButton = new ComposableLambda(2006777471, content, false);
    }
}
