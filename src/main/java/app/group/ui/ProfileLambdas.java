/*
 * Holds six static ComposableLambdaImpl singletons, each built once with a fixed key and false
 * around one CommunityLabelContent instance.
 */
package app.group.ui;

public abstract class ProfileLambdas {
    /**
     * Because they wrap shared instances, every use of firstLambda draws through the same
     * CommunityLabelContent.promoteButton object. The same holds for the demote, exclude, yes, no
     * and fallback-remove entries.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl firstLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1124001030, false, CommunityLabelContent.promoteButton);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl secondLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1407174287, false, CommunityLabelContent.demoteButton);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl thirdLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1317328542, false, CommunityLabelContent.excludeButton);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl fourthLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-766093399, false, CommunityLabelContent.yesButton);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl fifthLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1375980640, false, CommunityLabelContent.noButton);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl sixthLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1992163382, false, CommunityLabelContent.removeFallbackButton);
}
