/*
 * Turns a keyboard action into a login attempt. invoke casts its argument to KeyboardActionScope
 * but uses nothing from it. It passes every captured field unchanged to the imported loginFlow,
 * named submitLogin here, and then returns Unit. All form, loading and captcha state belongs to
 * the caller and is passed by reference, so this object keeps no state of its own.
 */
package app.login
import runtime.*
import platform.*
import input.*
import coroutines.*

import auth.AuthRepository
import coroutines.CoroutineScope
import input.KeyboardActionScope
import platform.KeyboardController
import runtime.MutableState
import app.profile.ProfileNameText.loginFlow as submitLogin

class KeyboardActionHandler(
    @JvmField val siteKey: String,
    @JvmField val webViewState: KeyboardController,
    @JvmField val scope: CoroutineScope,
    @JvmField val emailState: MutableState<String>,
    @JvmField val passwordState: MutableState<String>,
    @JvmField val loadingState: MutableState<Boolean>,
    @JvmField val captchaErrorState: MutableState<String?>,
    @JvmField val captchaConfig: AuthRepository,
    @JvmField val onSubmit: () -> Unit
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        p1 as KeyboardActionScope
        submitLogin(
            siteKey,
            webViewState,
            scope,
            emailState,
            passwordState,
            loadingState,
            captchaErrorState,
            captchaConfig,
            onSubmit
        )
        return Unit
    }
}
