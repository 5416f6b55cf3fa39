/*
 * An action that starts the login step in one of two ways, depending on which constructor built
 * it. Kind 0 calls ProfileNameText.loginFlow directly with the keyboard controller, scope, state
 * holders, AuthRepository and onDone. Kind 1 builds an x.c0_2 from an AppContainer, the url, a
 * String value, onDone and the same four state holders, then passes it with the scope to qd.z_2.p.
 * Both kinds return Unit.
 */
package app.login;

import app.di.AppContainer;
import app.profile.ProfileNameText;

import auth.AuthRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoginAction implements Function0 {
    public final int kind;
    public final kotlinx.coroutines.CoroutineScope scope;
    /**
     * Holds a SoftwareKeyboardController in kind 0 and an AppContainer in kind 1.
     */
    public final Object session;

    public final String url;

    /**
     * Holds the AuthRepository in kind 0 and a String value in kind 1. The casts in invoke depend
     * on which constructor ran.
     */
    public final Object state;

    public final Function0 onDone;

    public final androidx.compose.runtime.MutableState loading;

    public final androidx.compose.runtime.MutableState error;

    public final androidx.compose.runtime.MutableState progress;

    public final androidx.compose.runtime.MutableState navigationState;

    public LoginAction(String url, androidx.compose.ui.platform.SoftwareKeyboardController session, kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState loading, androidx.compose.runtime.MutableState error, androidx.compose.runtime.MutableState progress, androidx.compose.runtime.MutableState navigationState, AuthRepository authRepository, Function0 onDone) {
        this.kind = 0;
        this.url = url;
        this.session = session;
        this.scope = scope;
        this.loading = loading;
        this.error = error;
        this.progress = progress;
        this.navigationState = navigationState;
        this.state = authRepository;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                androidx.compose.ui.platform.SoftwareKeyboardController session = (androidx.compose.ui.platform.SoftwareKeyboardController) this.session;
                AuthRepository authRepository = (AuthRepository) this.state;
                Function0 onDone = this.onDone;
                ProfileNameText.loginFlow(this.url, session, this.scope, this.loading, this.error, this.progress, this.navigationState, authRepository, onDone);
                break;
            default:
                // This cast holds only because the kind-1 constructor stores a String here.
                String value = (String) this.state;
                qd.z_2.p(this.scope, null, new x.c0_2((AppContainer) this.session, this.url, value, this.onDone, this.loading, this.error, this.progress, this.navigationState, null), 3);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The kind-1 constructor takes its arguments in a different order from kind 0: onDone comes
     * first, and the container sits between value and scope.
     */
    public LoginAction(Function0 onDone, String url, String value, AppContainer container, kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState loading, androidx.compose.runtime.MutableState error, androidx.compose.runtime.MutableState progress, androidx.compose.runtime.MutableState navigationState) {
        this.kind = 1;
        this.scope = scope;
        this.session = container;
        this.url = url;
        this.state = value;
        this.onDone = onDone;
        this.loading = loading;
        this.error = error;
        this.progress = progress;
        this.navigationState = navigationState;
    }
}
