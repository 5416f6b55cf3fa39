package app.login;

/**
 * Cached icon composables for the two password states, built once at class load.
 */
public abstract class PasswordIcons {
    public static final e1.a_2 iconOn;
    public static final e1.a_2 iconOff;

    static {
        iconOn = new e1.a_2(-404452860, IconLambda.on, false);
        iconOff = new e1.a_2(811207648, IconLambda.off, false);
    }
}
