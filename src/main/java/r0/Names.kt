/*
 * Aliases RippleAlpha and reads its pressed-state alpha through d.
 */
package r0

import androidx.compose.material.ripple.RippleAlpha

typealias g_2 = RippleAlpha

val RippleAlpha.d: Float get() = pressedAlpha
