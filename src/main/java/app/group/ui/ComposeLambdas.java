/*
 * Holds four ComposableLambdaImpl singletons, each pairing a fixed integer key and false with one
 * CommunityLabelContent instance.
 */
package app.group.ui;

public abstract class ComposeLambdas {
    /**
     * Static final fields are built once when the class initializes, so every read returns the
     * same lambda object rather than a fresh one.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl firstLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1285706978, false, CommunityLabelContent.deleteButton);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl secondLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1137258331, false, CommunityLabelContent.removeButton);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl thirdLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1691763399, false, CommunityLabelContent.clearRecordButton);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl fourthLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-139117136, false, CommunityLabelContent.clearVideoButton);
}
