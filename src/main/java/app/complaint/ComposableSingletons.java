/*
 * Wraps the two BackIconComposable instances in ComposableLambdaImpl objects with fixed keys, so
 * callers share one static lambda per body instead of creating new ones.
 */
package app.complaint;

// Shared composable lambda instances.
public abstract class ComposableSingletons {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl emptyContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(341848367,
            false, BackIconComposable.EMPTY);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl backIconContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-55976514,
            false, BackIconComposable.BACK_ICON);
}
