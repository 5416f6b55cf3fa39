package app.auth;

import lambdas.ComposableLambda;

/**
 * Shared composable lambdas wrapping the NavBarContent instances. Each number is that lambda's
 * fixed key and should stay stable across builds.
 */
public abstract class ComposableLambdas {
    public static final ComposableLambda friendsLambda =
            new ComposableLambda(-1633770802, NavBarContent.friendsAction, false);
    public static final ComposableLambda searchLambda =
            new ComposableLambda(826554295, NavBarContent.searchAction, false);
    public static final ComposableLambda createLambda =
            new ComposableLambda(1027912118, NavBarContent.createAction, false);
    public static final ComposableLambda closeLambda =
            new ComposableLambda(49883459, NavBarContent.closeAction, false);
    /**
     * Same pattern, but wraps DividerItemContent instead of a nav icon.
     */
    public static final ComposableLambda fallbackLambda =
            new ComposableLambda(-1748274435, DividerItemContent.INSTANCE, false);
}
