package app.login;

/**
 * Cached icon composables for the two password states, built once at class load.
 */
public abstract class PasswordIcons {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl iconOn;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl iconOff;

    static {
        iconOn = new androidx.compose.runtime.internal.ComposableLambdaImpl(-404452860, false, IconLambda.on);
        iconOff = new androidx.compose.runtime.internal.ComposableLambdaImpl(811207648, false, IconLambda.off);
    }
}
