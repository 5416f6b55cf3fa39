/*
 * Receives captcha results from page script through WebView's JavaScript interface and re-posts
 * each one to the handler, so both callbacks run on the handler's thread instead of the thread
 * that calls into the bridge.
 */
package app.login

import android.os.Handler
import android.webkit.JavascriptInterface

class CaptchaBridge(
    @JvmField val handler: Handler,
    @JvmField val successCallback: (String) -> Unit,
    @JvmField val errorCallback: (String) -> Unit
) {
    @JavascriptInterface
    fun onSuccess(token: String) {
        handler.post { successCallback(token) }
    }

    @JavascriptInterface
    fun onExpired() {
        // captcha_expired is the only error code that CaptchaCallbacks variant 3 turns into a
        // message.
        handler.post {
            errorCallback("captcha_expired")
        }
    }

    @JavascriptInterface
    fun onError(msg: String) {
        handler.post {
            errorCallback(msg)
        }
    }
}
