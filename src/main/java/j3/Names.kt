/*
 * Checks a runtime permission for Java callers and returns PERMISSION_GRANTED or
 * PERMISSION_DENIED.
 */
package j3

import android.content.Context
import androidx.core.content.ContextCompat

/** ContextCompat. */
object f_2 {
    @JvmStatic fun a(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}
