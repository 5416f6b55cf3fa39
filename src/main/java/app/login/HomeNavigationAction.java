/*
 * An action that, when invoked, submits the registration step as long as the user is not already
 * logged in. It holds a coroutine scope, an AuthRepository, an onLogin callback, a SnackbarHelper
 * and a set of Compose state holders. Each time it runs it reads loggedIn. If that value is false,
 * it builds a RegisterSubmitAction from all the held objects and passes it, with the scope, to
 * qd.z_2.p. If it is true, nothing happens. The constructor stores references to the state
 * holders, so the submitted action works on the same holders the screen reads.
 */
package app.login;

import app.complaint.SnackbarHelper;

import auth.AuthRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HomeNavigationAction implements Function0 {
    public final kotlinx.coroutines.CoroutineScope scope;
    /**
     * Must hold a non-null Boolean, because invoke unboxes it with a cast on every call.
     */
    public final androidx.compose.runtime.MutableState loggedIn;
    public final AuthRepository navigator;

    public final Function0 onLogin;

    public final SnackbarHelper api;

    public final androidx.compose.runtime.MutableState email;

    public final androidx.compose.runtime.MutableState password;

    public final androidx.compose.runtime.MutableState rememberMe;

    public final androidx.compose.runtime.MutableState isLoading;

    public final androidx.compose.runtime.MutableState error;

    public final androidx.compose.runtime.MutableState navigatorState;

    public final androidx.compose.runtime.MutableState status;

    public final androidx.compose.runtime.MutableState snackbar;

    public final androidx.compose.runtime.MutableState count;

    public final androidx.compose.runtime.MutableState flag;

    public final androidx.compose.runtime.MutableIntState colors;

    /**
     * The state holders are later passed to RegisterSubmitAction in this same order, with colors
     * last, so reordering parameters here changes which state each slot receives.
     */
    public HomeNavigationAction(kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState loggedIn, AuthRepository navigator, Function0 onLogin, SnackbarHelper api, androidx.compose.runtime.MutableState email, androidx.compose.runtime.MutableState password, androidx.compose.runtime.MutableState rememberMe, androidx.compose.runtime.MutableState isLoading, androidx.compose.runtime.MutableState error, androidx.compose.runtime.MutableState navigatorState, androidx.compose.runtime.MutableState status, androidx.compose.runtime.MutableState snackbar, androidx.compose.runtime.MutableState count, androidx.compose.runtime.MutableState flag, androidx.compose.runtime.MutableIntState colors) {
        this.scope = scope;
        this.loggedIn = loggedIn;
        this.navigator = navigator;
        this.onLogin = onLogin;
        this.api = api;
        this.email = email;
        this.password = password;
        this.rememberMe = rememberMe;
        this.isLoading = isLoading;
        this.error = error;
        this.navigatorState = navigatorState;
        this.status = status;
        this.snackbar = snackbar;
        this.count = count;
        this.flag = flag;
        this.colors = colors;
    }

    @Override
    public final Object invoke() {
        androidx.compose.runtime.MutableState loggedInState = this.loggedIn;
        // The check is made at the moment of invocation, so repeated taps after login are ignored.
        if (!((Boolean) loggedInState.getValue()).booleanValue()) {
            // loggedInState is the same holder as this.loggedIn, and is handed on so the submitted
            // action can update the flag this check reads. The trailing null and 3 are passed
            // through as given.
            qd.z_2.p(this.scope, null, new RegisterSubmitAction(this.navigator, this.onLogin, this.api, loggedInState, this.email, this.password, this.rememberMe, this.isLoading, this.error, this.navigatorState, this.status, this.snackbar, this.count, this.flag, this.colors, null), 3);
        }
        return Unit.INSTANCE;
    }
}
