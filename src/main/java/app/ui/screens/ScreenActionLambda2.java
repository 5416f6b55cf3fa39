/*
 * Zero-argument action whose four untyped arguments are cast according to mode. Mode 0 launches a
 * job for MessagesViewModel, mode 1 copies the chat subject into state, and mode 2 starts a file
 * copy. Mode 3 puts the stored token into the WebView cookie store, and any other mode resets four
 * progress states. Each branch returns Unit, and an argument of the wrong type fails with
 * ClassCastException when invoked.
 */
package app.ui.screens;

import android.content.Context;
import android.webkit.CookieManager;

import androidx.lifecycle.u0_2;

import com.brirevo.app.MainActivity;

import app.chat.ChatViewModel;
import app.complaint.SnackbarHelper;
import auth.TokenStore;
import na.DateFormatter;
import builders.CoroutineBuilders;
import text.StringTrimmer;
import app.files.FileCopier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class ScreenActionLambda2 implements Function0 {
    public final int mode;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    public ScreenActionLambda2(Object first, Object second, Object third, Object fourth, int mode) {
        this.mode = mode;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
        this.fourthArg = fourth;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                MessagesViewModel messagesViewModel = (MessagesViewModel) this.firstArg;
                CoroutineScope coroutineScope = (CoroutineScope) this.secondArg;
                SnackbarHelper snackbarHelper = (SnackbarHelper) this.thirdArg;
                Context context = (Context) this.fourthArg;
                SuccessHandler successHandler = new SuccessHandler(coroutineScope, snackbarHelper, context, 2);
                ErrorHandler errorHandler = new ErrorHandler(snackbarHelper, 0);
                // Nothing launches while a job is already marked loading or when the query is
                // blank; both handlers are still created before this check.
                if (!messagesViewModel.isLoading() && !StringTrimmer.isBlank((String) messagesViewModel.query.getValue())) {
                    // Loading is set and the old error cleared before the launch, so a second
                    // invoke in the meantime sees isLoading true and does nothing.
                    messagesViewModel.setLoading(true);
                    messagesViewModel.errorMessage.setValue(null);
                    // ActionCoroutine receives the view model plus the success and error handlers;
                    // the scope comes from u0_2.k for this view model.
                    CoroutineBuilders.launch(u0_2.k(messagesViewModel), null, new ActionCoroutine(messagesViewModel, successHandler, errorHandler, null, 2), 3);
                    break;
                }
                break;
            case 1:
                ChatViewModel chatViewModel = (ChatViewModel) this.firstArg;
                MutableState expanded = (MutableState) this.secondArg;
                MutableState alertVisible = (MutableState) this.thirdArg;
                MutableState name = (MutableState) this.fourthArg;
                DateFormatter.setFlag(expanded, false);
                String value = (String) chatViewModel.subject.getValue();
                // A null subject becomes an empty string, so this path never stores null.
                alertVisible.setValue(value == null ? "" : value);
                name.setValue(Boolean.TRUE);
                break;
            case 2:
                FileCopier.startCopy((MainActivity) this.firstArg, (MutableState) this.secondArg, (State) this.thirdArg, (MutableState) this.fourthArg);
                break;
            case 3:
                // Hands the stored session token to the web view as a cookie.
                boolean blank = false;
                TokenStore tokenStore = (TokenStore) this.firstArg;
                String chatUrl = (String) this.secondArg;
                MutableState errorText = (MutableState) this.thirdArg;
                MutableState cookieSet = (MutableState) this.fourthArg;
                // A null token and a blank token both skip the cookie and fall through to the
                // error text below.
                String authToken = tokenStore.getToken();
                if (authToken != null) {
                    if (StringTrimmer.isBlank(authToken)) {
                        blank = true;
                    }
                    if (!blank) {
                        CookieManager cookieManager = CookieManager.getInstance();
                        cookieManager.setAcceptCookie(true);
                        // A token abc yields the cookie se_auth_token=abc; Path=/ for chatUrl;
                        // flush then writes the cookie store to persistent storage.
                        cookieManager.setCookie(chatUrl, "se_auth_token=" + authToken + "; Path=/");
                        cookieManager.flush();
                        cookieSet.setValue(Boolean.TRUE);
                        errorText.setValue(null);
                        // Breaking here skips the error assignment, so on success errorText ends
                        // as null.
                        break;
                    }
                }
                errorText.setValue("Нет сессии. Войдите снова.");
                break;
            default:
                // Reset path: the error is cleared, loading becomes false, progress goes to 0 and
                // the counter to 0.
                MutableState errorMessage = (MutableState) this.firstArg;
                MutableState isLoading = (MutableState) this.secondArg;
                MutableFloatState progress = (MutableFloatState) this.thirdArg;
                MutableLongState counter = (MutableLongState) this.fourthArg;
                errorMessage.setValue(null);
                isLoading.setValue(Boolean.FALSE);
                progress.setFloatValue(0.0F);
                counter.setLongValue(0L);
                break;
        }
        return Unit.INSTANCE;
    }
}
