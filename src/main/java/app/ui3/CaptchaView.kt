/*
 * Shows the captcha page in a WebView inside Compose. The outer composable owns the height and
 * page-markup states. The inner one creates the WebView, wires the JavaScript bridge to the latest
 * callbacks, and measures the page after each load to size itself. It also saves the loaded
 * markup.
 */
package app.ui3
import modifier.*
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.unit.dp
import app.config.BASE_URL
import app.login.CaptchaBridge
import org.json.JSONTokener

/** The captcha service's page, on the API server. */
private const val CAPTCHA_PAGE = "captcha.php"

/**
 * The captcha widget: the captcha service's page in a WebView. The page reports through the
 * `CaptchaBridge` JavaScript interface: a solved captcha gives [onToken] the token, an expired or
 * failed one gives [onError] the reason ("captcha_expired", ...); a page that fails to load gives
 * [onError] the load error. [url] is the page to show (the API server's captcha page if null).
 */
@Composable
fun CaptchaView(
    modifier: Modifier = Modifier,
    url: String? = null,
    onToken: (String) -> Unit,
    onError: (String) -> Unit,
) {
    // Both states start empty: a height of 0 gives the 320 dp placeholder, and null html makes the
    // first view load the URL.
    val height = remember { mutableIntStateOf(0) }
    val html = remember { mutableStateOf<String?>(null) }
    CaptchaWebView(onToken, height, html, modifier, url, onError)
}

/**
 * The WebView under [CaptchaView]. It fills [height] with the page's content height in pixels
 * (the view takes that height once known) and [html] with the loaded page, which a re-created
 * view shows again instead of asking the service for a new captcha.
 */
@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
@Composable
fun CaptchaWebView(
    onToken: (String) -> Unit,
    height: MutableIntState,
    html: MutableState<String?>,
    modifier: Modifier = Modifier,
    url: String? = null,
    onError: (String) -> Unit = {},
) {
    // The factory runs once per view, so the bridge reads these updated states at call time and
    // always reaches the newest onToken and onError.
    val tokenCallback = rememberUpdatedState(onToken)
    val errorCallback = rememberUpdatedState(onError)
    val pageUrl = url ?: (BASE_URL + CAPTCHA_PAGE)
    // Converts the stored pixel height back to dp for the height modifier, using the current
    // density.
    val heightDp = with(LocalDensity.current) { height.intValue.toDp() }
    AndroidView(
        modifier = if (height.intValue > 0) modifier.fillMaxWidth().height(heightDp)
        else modifier.fillMaxWidth().height(320.dp),
        factory = { context ->
            WebView(context).apply {
                // JavaScript is needed for the page to call the bridge and for the
                // evaluateJavascript reads below; DOM storage is turned on with it.
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                // The bridge gets a main-looper Handler because a JavaScript interface's methods
                // are called on a WebView background thread, not the UI thread.
                addJavascriptInterface(
                    CaptchaBridge(
                        Handler(Looper.getMainLooper()),
                        { token -> tokenCallback.value(token) },
                        { message -> errorCallback.value(message) },
                    ),
                    "CaptchaBridge",
                )
                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView, url: String?) {
                        // scrollHeight is in CSS pixels, and a missing body yields 0. A null or
                        // unparsable result also counts as 0, and any 0 leaves the height
                        // unchanged. For example, 500 CSS px at density 2.0 stores 1000 px, which
                        // is shown as 500 dp.
                        view.evaluateJavascript("document.body ? document.body.scrollHeight : 0") { value ->
                            val cssPx = value?.trim('"')?.toFloatOrNull() ?: 0f
                            if (cssPx > 0f) height.intValue = (cssPx * view.resources.displayMetrics.density).toInt()
                        }
                        // A null result arrives as the text "null", so both it and a real null
                        // leave the saved page untouched.
                        view.evaluateJavascript("document.documentElement.outerHTML") { value ->
                            if (value != null && value != "null") html.value = unquoteJs(value)
                        }
                    }

                    override fun onReceivedError(
                        view: WebView,
                        request: WebResourceRequest,
                        error: WebResourceError,
                    ) {
                        // Only main-frame failures reach onError, so a failing image or script
                        // inside the page does not; a missing description is reported as
                        // "load_failed".
                        if (request.isForMainFrame) errorCallback.value(error.description?.toString() ?: "load_failed")
                    }
                }
                // A saved page is loaded with pageUrl as its base URL, so its relative links and
                // scripts resolve against the captcha page's address.
                val saved = html.value
                if (saved != null) loadDataWithBaseURL(pageUrl, saved, "text/html", "utf-8", null)
                else loadUrl(pageUrl)
            }
        },
    )
}

/** evaluateJavascript hands a string result back as a JSON string literal; this reads it. */
private fun unquoteJs(value: String): String =
    (runCatching { JSONTokener(value).nextValue() }.getOrNull() as? String) ?: value
