package app.login;

/**
 * Single shared composable wrapper for the error icon.
 */
public abstract class ErrorIcons {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl errorIcon = new androidx.compose.runtime.internal.ComposableLambdaImpl(1305505490, false, IconLambda.error);
}
