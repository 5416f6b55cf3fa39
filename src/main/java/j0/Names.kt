@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package j0

/** StylusHandwriting_androidKt. */
object b_2 {
    @JvmField val a: Boolean = androidx.compose.foundation.text.handwriting.isStylusHandwritingSupported
}
