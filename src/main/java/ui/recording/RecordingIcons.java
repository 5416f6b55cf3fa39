/*
 * Wraps each of the four IconLambda instances in a ComposableLambdaImpl once, in the static
 * initializer, so every caller shares these four wrappers. The first argument is a distinct
 * integer for each icon, and the second is false for all four.
 */
package ui.recording;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class RecordingIcons
{
    public static final ComposableLambdaImpl stopIconLambda;
    public static final ComposableLambdaImpl cancelIconLambda;
    public static final ComposableLambdaImpl micIconLambda;
    public static final ComposableLambdaImpl videocamIconLambda;

    static
    {
        stopIconLambda = new ComposableLambdaImpl(499131542, false, IconLambda.stopIcon);
        cancelIconLambda = new ComposableLambdaImpl(-1208120641, false, IconLambda.closeIcon);
        micIconLambda = new ComposableLambdaImpl(-1872261386, false, IconLambda.micIcon);
        videocamIconLambda = new ComposableLambdaImpl(1217950111, false, IconLambda.videocamIcon);
    }
}
