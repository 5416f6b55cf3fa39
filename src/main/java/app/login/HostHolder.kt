/*
 * Small holders for the captcha host and the listener list that reports go to.
 */
package state

// (Package state, as app.login.CaptchaCallbacks names it; kept with the login parts.)

/** What the captcha input state holds while a captcha host is shown: the host. */
class HostHolder(val host: ListenerHost)

/** A captcha host: the listeners its reports go to. */
class ListenerHost {
    /**
     * Kept in insertion order with duplicates allowed. Callers add and remove entries directly.
     */
    val listeners = mutableListOf<(String) -> Unit>()
}
