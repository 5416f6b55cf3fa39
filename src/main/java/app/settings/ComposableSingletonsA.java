/*
 * Holds one shared composable lambda wrapping the delete-account dialog button content, created
 * once when the class initializes.
 */
package app.settings;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletonsA {
    public static final ComposableLambdaImpl deleteAccountButton;

    static {
        kotlin.jvm.functions.Function3 content = DialogButtonContent.DELETE_ACCOUNT_BUTTON;
        deleteAccountButton = new ComposableLambdaImpl(-1915982175, false, content);
    }
}
