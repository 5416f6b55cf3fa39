package app.login;

import app.complaint.SnackbarHelper;

import auth.AuthRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Submit handler for registration or login; does nothing once already logged in.
 */
public final class HomeNavigationAction implements Function0 {
    public final vd.e_2 scope;
    public final w0.s0_2 loggedIn;
    public final AuthRepository navigator;

    public final Function0 onLogin;

    public final SnackbarHelper api;

    public final w0.s0_2 email;

    public final w0.s0_2 password;

    public final w0.s0_2 rememberMe;

    public final w0.s0_2 isLoading;

    public final w0.s0_2 error;

    public final w0.s0_2 navigatorState;

    public final w0.s0_2 status;

    public final w0.s0_2 snackbar;

    public final w0.s0_2 count;

    public final w0.s0_2 flag;

    public final w0.w0_2 colors;

    public HomeNavigationAction(vd.e_2 scope, w0.s0_2 loggedIn, AuthRepository navigator, Function0 onLogin, SnackbarHelper api, w0.s0_2 email, w0.s0_2 password, w0.s0_2 rememberMe, w0.s0_2 isLoading, w0.s0_2 error, w0.s0_2 navigatorState, w0.s0_2 status, w0.s0_2 snackbar, w0.s0_2 count, w0.s0_2 flag, w0.w0_2 colors) {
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
        w0.s0_2 loggedInState = this.loggedIn;
        // The logged-in check blocks a second submit from starting another request after success.
        if (!((Boolean) loggedInState.getValue()).booleanValue()) {
            // The coroutine gets every form state so it can read the inputs and update loading,
            // error, status and snackbar while it runs.
            qd.z_2.p(this.scope, null, new RegisterSubmitAction(this.navigator, this.onLogin, this.api, loggedInState, this.email, this.password, this.rememberMe, this.isLoading, this.error, this.navigatorState, this.status, this.snackbar, this.count, this.flag, this.colors, null), 3);
        }
        return Unit.INSTANCE;
    }
}
