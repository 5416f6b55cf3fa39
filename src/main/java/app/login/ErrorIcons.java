package app.login;

/**
 * Single shared composable wrapper for the error icon.
 */
public abstract class ErrorIcons {
    public static final e1.a_2 errorIcon = new e1.a_2(1305505490, IconLambda.error, false);
}
