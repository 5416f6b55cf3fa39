/*
 * Bundles several captcha and effect callbacks into one Function1, where the variant decides what
 * the argument means and how the two states change. Variants 0 to 2 take a token string and
 * variant 3 an error string. Variants 4, 5 and any higher value take a DisposableEffectScope and
 * return the disposable for that effect. A wrong argument type throws at the cast.
 */
package app.login
import runtime.*
import app.ui.*
import layout.*

import app.ui.content.EmptyDisposable
import app.ui.content.StateDisposable
import app.ui.content.StateListener
import layout.DisposableResult
import runtime.DisposableEffectScope
import runtime.MutableState
import state.HostHolder

class CaptchaCallbacks(
    @JvmField val inputState: MutableState<in String?>,
    @JvmField val errorState: MutableState<in String?>,
    @JvmField val variant: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (variant) {
            // Variants 0, 1 and 2 behave alike: store the token and clear any shown error.
            0 -> {
                inputState.value = p1 as String
                errorState.value = null
                return Unit
            } 1 -> {
                inputState.value = p1 as String
                errorState.value = null
                return Unit
            } 2 -> {
                inputState.value = p1 as String
                errorState.value = null
                return Unit
            } 3 -> {
                val error = p1 as String
                inputState.value = null
                // Only the expiry code from CaptchaBridge.onExpired sets a message, and any other
                // error clears the token but leaves errorState as it was.
                if (error == "captcha_expired") {
                    errorState.value = "Captcha истекла — пройдите снова"
                }
                return Unit
            } 4 -> {
                p1 as DisposableEffectScope
                return StateDisposable(inputState, errorState, 0)
            } 5 -> {
                p1 as DisposableEffectScope
                // Here inputState holds a HostHolder, not a string, and when it is null no
                // listener is registered and an empty disposable is returned.
                val captchaOpt = inputState.value as HostHolder?
                val returnValue: Any = if (captchaOpt != null) {
                    val host = captchaOpt.host
                    val listener = StateListener(errorState)
                    host.listeners.add(listener)
                    DisposableResult(host, 14, listener)
                } else {
                    EmptyDisposable(0)
                }
                return returnValue
            } else -> {
                p1 as DisposableEffectScope
                return StateDisposable(inputState, errorState, 1)
            }
        }
    }
}
