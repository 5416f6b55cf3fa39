/*
 * Holds the suspension state for LifecycleAwait.await. invokeSuspend stores the resumed value,
 * flags the call as resumed and calls await again with itself, so await can pick up where it
 * stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.image
import androidx.lifecycle.*

import androidx.lifecycle.u0_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.g0_2
import lifecycle.LifecycleAwait

// Continuation state of LifecycleAwait.await; the sign bit of label marks a resumed call.
class ImageContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var result: Any? = null
    var holder: g0_2? = null
    var lifecycleScope: u0_2? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The OR keeps the lower bits of label unchanged.
        label = label or Integer.MIN_VALUE
        return LifecycleAwait.await(null, this)
    }
}
