/*
 * A WebViewClient that reacts when a page finishes loading. If the finished URL passes either
 * od.p_2.N with "/" or od.i_2.Y with "home.php", and the shared loggedIn state is still false, it
 * builds an androidx.lifecycle.k0_2. That object gets the repository, onLogin, loggedIn, pending
 * and 25, and is passed with the scope to qd.z_2.p.
 */
package app.login;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import auth.AuthRepository;

import kotlin.jvm.functions.Function0;

public final class LoginWebViewClient extends WebViewClient {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.runtime.MutableState loggedIn;
    public final AuthRepository navigator;

    public final Function0 onLogin;

    public final androidx.compose.runtime.MutableState pending;

    public LoginWebViewClient(kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState loggedIn, AuthRepository navigator, Function0 onLogin, androidx.compose.runtime.MutableState pending) {
        this.scope = scope;
        this.loggedIn = loggedIn;
        this.navigator = navigator;
        this.onLogin = onLogin;
        this.pending = pending;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        androidx.compose.runtime.MutableState loggedInState;
        // A null URL ends the check at once. Because of short-circuiting, loggedIn is read only
        // after one of the URL tests succeeds, and a true value stops the submission.
        if (url != null && (od.p_2.N(url, "/", false) || od.i_2.Y(url, "home.php", false)) && !((Boolean) (loggedInState = this.loggedIn).getValue()).booleanValue()) {
            qd.z_2.p(this.scope, null, new androidx.lifecycle.k0_2(this.navigator, this.onLogin, loggedInState, this.pending, null, 25), 3);
        }
    }
}
