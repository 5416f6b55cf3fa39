/*
 * Holds shared composable-lambda singletons. Four wrap a NavBarContent icon renderer and one wraps
 * DividerItemContent.INSTANCE, each inside a ComposableLambdaImpl with a fixed integer key.
 * PairContent and ToolbarContent pass these same instances as button content instead of building
 * new ones.
 */
package app.auth;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdas {
    public static final ComposableLambda friendsLambda =
            new ComposableLambdaImpl(-1633770802, false, NavBarContent.friendsAction);
    public static final ComposableLambda searchLambda =
            new ComposableLambdaImpl(826554295, false, NavBarContent.searchAction);
    public static final ComposableLambda createLambda =
            new ComposableLambdaImpl(1027912118, false, NavBarContent.createAction);
    public static final ComposableLambda closeLambda =
            new ComposableLambdaImpl(49883459, false, NavBarContent.closeAction);
    public static final ComposableLambda fallbackLambda =
            new ComposableLambdaImpl(-1748274435, false, DividerItemContent.INSTANCE);
}
