/*
 * Gives the phone-confirmation screen typed entry points onto general action classes. openBot runs
 * a ScreenActionLambda2 built on the spot. createPhoneConfirmWebView widens its two typed states
 * to MutableState<Any?>, builds a WebViewFactory and casts the result of invoking it with null to
 * WebView; any other result type throws ClassCastException. confirmPhone creates a new
 * BlogRepoHolder for each call and returns what its refreshVerification returns. None of them
 * keeps state of its own: the busy flag, status text and form flag belong to the caller.
 */
package app.login
import app.ui.*
import androidx.lifecycle.*

import android.content.Context
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.lifecycle.BlogRepoHolder
import app.group.ui.WebViewFactory
import app.ui.screens.ScreenActionLambda2
import auth.AuthRepository
import auth.TokenStore
import kotlinx.coroutines.CoroutineScope

// The actions of the phone-confirmation screen ([PhoneConfirmScreen]), each done by the existing
// part that holds it.

/**
 * "Открыть подтверждение": the stored session token goes to the confirmation site ([botLinkText],
 * the server base) as its session cookie, then the form is shown; without a session [status]
 * tells the user to sign in again.
 */
fun openBot(tokenStore: TokenStore, botLinkText: String, status: MutableState<String?>, showForm: MutableState<Boolean>) {
    // The action receives the fixed argument 3 and is invoked at once, on the caller's thread.
    ScreenActionLambda2(tokenStore, botLinkText, status, showForm, 3).invoke()
}

/**
 * The web view with the confirmation page [pageUrl]; once the page leads back to the site's home
 * page the confirmation is checked as the check button does.
 */
@Suppress("UNCHECKED_CAST")
fun createPhoneConfirmWebView(
    context: Context,
    pageUrl: String,
    coroutineScope: CoroutineScope,
    confirmBusy: MutableState<Boolean>,
    authRepository: AuthRepository,
    onOpenSection: () -> Unit,
    status: MutableState<String?>,
): WebView = WebViewFactory(
    context, pageUrl, coroutineScope, confirmBusy as MutableState<Any?>, authRepository, onOpenSection,
    status as MutableState<Any?>,
).invoke(null) as WebView

/**
 * "Проверить снова": reloads the current user; [onOpenSection] runs once the phone no longer
 * needs confirming, otherwise [status] says why.
 */
suspend fun confirmPhone(
    coroutineScope: CoroutineScope,
    authRepository: AuthRepository,
    onOpenSection: () -> Unit,
    confirmBusy: MutableState<Boolean>,
    status: MutableState<String?>,
) = BlogRepoHolder().refreshVerification(authRepository, onOpenSection, confirmBusy, status)
