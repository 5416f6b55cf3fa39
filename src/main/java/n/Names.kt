/*
 * Builds an asynchronous Handler on a looper through HandlerCompat.createAsync.
 */
package n

import android.os.Handler
import android.os.Looper
import androidx.core.os.HandlerCompat

/** HandlerCompat.createAsync. */
object c_2 {
    @JvmStatic fun b(looper: Looper): Handler = HandlerCompat.createAsync(looper)
}
