/*
 * Four shared composable lambdas created once at class load. Each wraps a fixed key, has tracked
 * set to false, and holds a body: the mail and search icon lambdas and two PlaceholderItem
 * companion values.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdas {
    public static final ComposableLambdaImpl MAIL_ICON_LAMBDA = new ComposableLambdaImpl(-1824432096, false, ComposableIconLambda.MAIL_OUTLINE);
    public static final ComposableLambdaImpl SEARCH_ICON_LAMBDA = new ComposableLambdaImpl(-2023667621, false, ComposableIconLambda.SEARCH);
    public static final ComposableLambdaImpl CONTENT_LAMBDA_ONE = new ComposableLambdaImpl(-2076201863, false, PlaceholderItem.Companion.getLOADING());
    public static final ComposableLambdaImpl CONTENT_LAMBDA_TWO = new ComposableLambdaImpl(1287404956, false, PlaceholderItem.Companion.getLOADING_OR_EMPTY());
}
