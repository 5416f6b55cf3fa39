/*
 * Exposes two prebuilt composable lambdas, each a ComposableLambdaImpl wrapping the matching
 * ChatActionContent singleton (REMOVE or ATTACH_IMAGE) under its own fixed integer key, created
 * once at class initialization.
 */
package app.chat;

public abstract class ChatActionComposables {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl AttachImageAction;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl RemoveAction;

    static {
        RemoveAction = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1334787961, false, ChatActionContent.REMOVE);
        AttachImageAction = new androidx.compose.runtime.internal.ComposableLambdaImpl(912975156, false, ChatActionContent.ATTACH_IMAGE);
    }
}
