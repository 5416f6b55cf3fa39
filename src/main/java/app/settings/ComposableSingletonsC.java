package app.settings;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Shared button content for the offline queue; each key must stay distinct so the Compose runtime
 * can tell the lambdas apart.
 */
public abstract class ComposableSingletonsC {
    public static final ComposableLambdaImpl retryButton;
    public static final ComposableLambdaImpl sendButton;
    public static final ComposableLambdaImpl deleteButton;

    static {
        DialogButtonContent retry = DialogButtonContent.RETRY_BUTTON;
        retryButton = new ComposableLambdaImpl(486703252, false, retry);
        DialogButtonContent send = DialogButtonContent.SEND_BUTTON;
        sendButton = new ComposableLambdaImpl(1362384000, false, send);
        DialogButtonContent delete = DialogButtonContent.DELETE_BUTTON;
        deleteButton = new ComposableLambdaImpl(1680349092, false, delete);
    }
}
