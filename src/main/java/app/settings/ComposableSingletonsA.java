package app.settings;

import composables.ComposableLambda;

/**
 * Holds one shared instance of the delete-account button content so it is not rebuilt on each
 * recomposition.
 */
public abstract class ComposableSingletonsA {
    public static final ComposableLambda deleteAccountButton;

    static {
        DialogButtonContent content = DialogButtonContent.DELETE_ACCOUNT_BUTTON;
        deleteAccountButton = new ComposableLambda(-1915982175, content, false);
    }
}
