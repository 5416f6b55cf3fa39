/*
 * Holds four static ComposableLambdaImpl singletons, built once at class initialization. Three
 * wrap ContentComposable instances and one wraps CommunityLabelContent.dividerItem.
 */
package app.group.ui;

public abstract class DialogLambdas {
    /**
     * These reuse the kind 1, 2 and 3 ContentComposable instances, so they draw the communities
     * sheet, the add icon and the search icon.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl firstLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(39936230, false, ContentComposable.communitiesContent);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl secondLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1493311444, false, ContentComposable.createGroupContent);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl thirdLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-947385228, false, ContentComposable.defaultContent);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl fourthLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1130950639, false, CommunityLabelContent.dividerItem);
}
