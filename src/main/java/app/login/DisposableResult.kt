/*
 * The cleanup half of a listener registration: dispose undoes what the matching effect added to
 * the host's list.
 */
package layout

import androidx.compose.runtime.DisposableEffectResult
import state.ListenerHost

// (Package layout, as app.login.CaptchaCallbacks names it; kept with the login parts.)

/** Takes [listener] off [host] when the effect that added it leaves. */
class DisposableResult(
    private val host: ListenerHost,
    private val kind: Int,
    private val listener: (String) -> Unit,
) : DisposableEffectResult {
    override fun dispose() {
        // remove drops only the first equal entry, so a listener added twice is still present
        // once.
        host.listeners.remove(listener)
    }
}
