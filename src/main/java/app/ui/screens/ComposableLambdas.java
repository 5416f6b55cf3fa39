package app.ui.screens;

import lambdas.ComposableLambda;

public abstract class ComposableLambdas {
    /**
     * Each lambda has its own fixed key. Keep the keys distinct and unchanged.
     */
    public static final ComposableLambda MAIL_ICON_LAMBDA = new ComposableLambda(-1824432096, ComposableIconLambda.MAIL_OUTLINE, false);
    public static final ComposableLambda SEARCH_ICON_LAMBDA = new ComposableLambda(-2023667621, ComposableIconLambda.SEARCH, false);
    public static final ComposableLambda CONTENT_LAMBDA_ONE = new ComposableLambda(-2076201863, PlaceholderItem.spacerInstance, false);
    public static final ComposableLambda CONTENT_LAMBDA_TWO = new ComposableLambda(1287404956, PlaceholderItem.placeholderInstance, false);
}
