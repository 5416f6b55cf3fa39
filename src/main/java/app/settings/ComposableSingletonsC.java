package app.settings;

import composables.ComposableLambda;

/**
 * Shared button content for the offline queue; each key must stay distinct so the Compose runtime
 * can tell the lambdas apart.
 */
public abstract class ComposableSingletonsC {
    public static final ComposableLambda retryButton;
    public static final ComposableLambda sendButton;
    public static final ComposableLambda deleteButton;

    static {
        DialogButtonContent retry = DialogButtonContent.RETRY_BUTTON;
        retryButton = new ComposableLambda(486703252, retry, false);
        DialogButtonContent send = DialogButtonContent.SEND_BUTTON;
        sendButton = new ComposableLambda(1362384000, send, false);
        DialogButtonContent delete = DialogButtonContent.DELETE_BUTTON;
        deleteButton = new ComposableLambda(1680349092, delete, false);
    }
}
