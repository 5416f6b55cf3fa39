/*
 * Holds one shared composable lambda wrapping the unblock dialog button content, built once in the
 * static initializer.
 */
package app.settings;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletonsB {
    public static final ComposableLambdaImpl unblockButton;

    static {
        kotlin.jvm.functions.Function3 content = DialogButtonContent.UNBLOCK_BUTTON;
        unblockButton = new ComposableLambdaImpl(2006777471, false, content);
    }
}
