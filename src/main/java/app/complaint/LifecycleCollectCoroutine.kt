/*
 * Sets the given state to null each time the owner's lifecycle reaches STARTED. run stays
 * suspended until the lifecycle is destroyed.
 */
package app.complaint
import androidx.lifecycle.*

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class LifecycleCollectCoroutine(
    private val lifecycleOwner: LifecycleOwner,
    private val active: Boolean,
    private val id: Long,
    private val state: MutableState<Any?>,
) {
    suspend fun run(scope: CoroutineScope) {
        val lc = lifecycleOwner.lifecycle
        // An owner that is already destroyed returns at once and leaves the state untouched.
        if (lc.currentState == Lifecycle.State.DESTROYED) return
        lc.repeatOnLifecycle(Lifecycle.State.STARTED) {
            this@LifecycleCollectCoroutine.state.value = null
        }
    }
}
