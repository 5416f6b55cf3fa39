/*
 * Declares an abstract helper whose state-callback hooks do nothing. Subclasses implement
 * boolean-returning operations on an h_2 that take expected and new values, plus link replacement
 * between g_2 objects and binding a thread to one.
 */
package app.ui3
import v7.*

// Library internals split from CommonHelpers.kt: androidx.work.impl.utils.futures.AbstractFuture.AtomicHelper
// (package-private in the library; no public API does the same, and no app code uses it). Kept out of the build.
abstract class AtomicHelper : StateCallbacks {
    override fun onEnter() {}
    override fun onExit() {}

    abstract fun matchesValue(future: v7.h_2, expect: Any?, update: Any?): Boolean
    abstract fun matchesCandidate(future: v7.h_2, expect: v7.c_2?, update: v7.c_2?): Boolean
    abstract fun matchesPair(future: v7.h_2, expect: v7.g_2?, update: v7.g_2?): Boolean
    abstract fun replaceLink(waiter: v7.g_2, next: v7.g_2?)
    abstract fun onThreadBound(waiter: v7.g_2, thread: Thread)
}
