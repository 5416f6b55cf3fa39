/*
 * Reads the internal foundation flag that tells whether stylus handwriting is supported, as a
 * static field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package j0
import androidx.compose.foundation.*

/** StylusHandwriting_androidKt. */
object b_2 {
    @JvmField val a: Boolean = androidx.compose.foundation.text.handwriting.isStylusHandwritingSupported
}
