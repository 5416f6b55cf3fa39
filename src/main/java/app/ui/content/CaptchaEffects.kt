/*
 * Provides the objects that the captcha's DisposableEffect blocks return, plus the callback it
 * reports messages through. StateListener writes into the same error state that StateDisposable
 * clears, so a message lives only while the captcha is on screen.
 */
package app.ui.content
import input.*

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

// The effect results and listener of the captcha widget's callbacks (app.login.CaptchaCallbacks).

/** An effect that registered nothing: nothing to undo. */
class EmptyDisposable(private val kind: Int) : DisposableEffectResult {
    /**
     * Nothing was registered, so disposal has nothing to release.
     */
    override fun dispose() {}
}

/**
 * When the captcha leaves the screen, what it left behind no longer applies: its token ([kind] 0)
 * or its message (any other kind) is cleared.
 */
class StateDisposable(
    private val input: MutableState<in String?>,
    private val error: MutableState<in String?>,
    private val kind: Int,
) : DisposableEffectResult {
    override fun dispose() {
        // Kind 0 clears only the token and any other kind clears only the message. The other state
        // is left as it is.
        if (kind == 0) input.value = null else error.value = null
    }
}

/** Shows what the captcha host reports in [error]. */
class StateListener(private val error: MutableState<in String?>) : (String) -> Unit {
    override fun invoke(message: String) {
        // Overwrites any earlier message, so the last report wins.
        error.value = message
    }
}
