/*
 * A contract for state holders that can return to their initial state.
 */
package app.common

/** Something a screen can put back to its start state (ActionRunner kind 8 resets it once per request). */
interface Resettable {
    fun reset()
}
