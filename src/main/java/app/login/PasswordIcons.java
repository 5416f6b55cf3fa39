package app.login;

/**
 * Shared composables for the login form's two text-button labels, built once at class load.
 */
public abstract class PasswordIcons {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl iconOn;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl iconOff;

    static {
        iconOn = new androidx.compose.runtime.internal.ComposableLambdaImpl(-404452860, false, AuthTextButtons.FORGOT_PASSWORD);
        iconOff = new androidx.compose.runtime.internal.ComposableLambdaImpl(811207648, false, AuthTextButtons.SIGN_UP);
    }
}
