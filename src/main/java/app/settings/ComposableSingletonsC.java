/*
 * Holds three shared composable lambdas for the retry, send and delete dialog buttons, each built
 * once in the static initializer from DialogButtonContent. Each wrapper is given its own integer
 * key and is then reused by every caller.
 */
package app.settings;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletonsC {
    public static final ComposableLambdaImpl retryButton;
    public static final ComposableLambdaImpl sendButton;
    public static final ComposableLambdaImpl deleteButton;

    static {
        kotlin.jvm.functions.Function3 retry = DialogButtonContent.RETRY_BUTTON;
        retryButton = new ComposableLambdaImpl(486703252, false, retry);
        kotlin.jvm.functions.Function3 send = DialogButtonContent.SEND_BUTTON;
        sendButton = new ComposableLambdaImpl(1362384000, false, send);
        kotlin.jvm.functions.Function3 delete = DialogButtonContent.DELETE_BUTTON;
        deleteButton = new ComposableLambdaImpl(1680349092, false, delete);
    }
}
