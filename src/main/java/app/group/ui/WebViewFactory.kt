/*
 * Either handles search-box input or builds a login WebView, depending on which public constructor
 * created the instance. The search variant stores the query and cancels the Job kept in loading.
 * For trimmed queries of two or more characters, it then launches SearchTask and keeps the new Job
 * in loading. The WebView variant enables JavaScript and DOM storage, accepts third-party cookies,
 * attaches LoginWebViewClient with the shared states, loads the URL and returns the view.
 */
package app.group.ui
import results.*

import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import app.di.AppContainer
import auth.AuthRepository
import app.login.LoginWebViewClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Fields hold different types depending on the variant, and invoke casts them back, so only the
 * two public constructors pair them correctly.
 */
class WebViewFactory private constructor(
    val variant: Int,
    val contextOrResults: Any,
    val urlOrSearching: Any,
    val scope: CoroutineScope,
    val query: MutableState<Any?>,
    val callbackOrSearch: Any,
    val onFinishedOrContainer: Any,
    val loading: MutableState<Any?>,
) : Function1<Any?, Any?> {

    constructor(
        context: Context,
        url: String,
        scope: CoroutineScope,
        query: MutableState<Any?>,
        callback: AuthRepository,
        onFinished: () -> Unit,
        loading: MutableState<Any?>,
    ) : this(1, context, url, scope, query, callback, onFinished, loading)

    /**
     * Arguments are reordered on the way in: results and searching go into the first two Any
     * slots, while onSearch and container go into the later ones.
     */
    constructor(
        query: MutableState<Any?>,
        scope: CoroutineScope,
        loading: MutableState<Any?>,
        results: MutableState<Any?>,
        searching: MutableState<Any?>,
        onSearch: Function1<Any?, Any?>,
        container: AppContainer,
    ) : this(0, results, searching, scope, query, onSearch, container, loading)

    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> {
                val results = contextOrResults as MutableState<Any?>
                val searching = urlOrSearching as MutableState<Any?>
                val onSearch = callbackOrSearch as Function1<Any?, Any?>
                val container = onFinishedOrContainer as AppContainer
                val q = p1 as String
                query.value = q

                // Cancel the previous search; a new one starts only for queries of two or more characters.
                (loading.value as Job?)?.cancel(null)
                // Example: " a " trims to length 1, so results are cleared and searching is set to
                // false; "ab" starts a search, though SearchTask receives q untrimmed.
                if (q.trim().length < 2) {
                    results.value = emptyList<Any>()
                    searching.value = false
                } else {
                    searching.value = true
                    loading.value = scope.launch(block = SearchTask(onSearch, container, q, results, searching, 0))
                }
                Unit
            }

            else -> {
                val context = contextOrResults as Context
                val url = urlOrSearching as String
                val callback = callbackOrSearch as AuthRepository
                val onFinished = onFinishedOrContainer as () -> Unit
                val view = WebView(context)
                view.settings.javaScriptEnabled = true
                view.settings.domStorageEnabled = true
                CookieManager.getInstance().setAcceptThirdPartyCookies(view, true)
                view.webViewClient = LoginWebViewClient(scope, query, callback, onFinished, loading)
                view.loadUrl(url)
                view
            }
        }
    }
}
