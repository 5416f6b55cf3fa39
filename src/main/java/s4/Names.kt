/*
 * Exposes media3's Assertions.checkState and Util.SDK_INT through two objects; checkState throws
 * IllegalStateException when the expression is false.
 */
package s4

import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Util

// Readable renamed names of androidx.media3.common.util (see /work/shared/names.tsv).

/** Assertions. */
object Checks {
    @JvmStatic fun checkState(expression: Boolean) = Assertions.checkState(expression)
}

/** Util. */
object Platform {
    @JvmStatic val apiLevel: Int get() = Util.SDK_INT
}
