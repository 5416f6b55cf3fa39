package app.login;

/**
 * Single shared composable wrapper for the "Уже есть аккаунт" text-button label.
 */
public abstract class ErrorIcons {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl errorIcon = new androidx.compose.runtime.internal.ComposableLambdaImpl(1305505490, false, AuthTextButtons.HAS_ACCOUNT);
}
