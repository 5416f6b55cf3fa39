/*
 * Exposes Dispatchers.Main as a static field, read once when the object loads.
 */
package mainthread

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/** MainDispatcherLoader.dispatcher. */
object MainDispatcherHolder {
    @JvmField val dispatcher: MainCoroutineDispatcher = Dispatchers.Main
}
