/*
 * Holds five composable lambdas, each built once when the class is initialized. Each one wraps a
 * DialogButtonLabel constant in a ComposableLambdaImpl with its own fixed key and tracked set to
 * false. Callers read the static fields directly.
 */
package app.comments2;

public abstract class ActionIconLambdas {
    /**
     * Each field uses a different key, and that key identifies the lambda's group in the Compose
     * runtime. A new field needs a key of its own.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl firstIcon = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1189795796, false, DialogButtonLabel.ADD_LABEL);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl secondIcon = new androidx.compose.runtime.internal.ComposableLambdaImpl(1972160063, false, DialogButtonLabel.OK_LABEL);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl thirdIcon = new androidx.compose.runtime.internal.ComposableLambdaImpl(-944591498, false, DialogButtonLabel.CLOSE_LABEL);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl fourthIcon = new androidx.compose.runtime.internal.ComposableLambdaImpl(1496516515, false, DialogButtonLabel.EDIT_LABEL);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl fifthIcon = new androidx.compose.runtime.internal.ComposableLambdaImpl(1362479066, false, DialogButtonLabel.DELETE_LABEL);
}
