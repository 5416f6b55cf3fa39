@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package paint

import androidx.compose.ui.graphics.AndroidPaint
import androidx.compose.ui.graphics.BlendMode

typealias AndroidPaint = androidx.compose.ui.graphics.AndroidPaint

/** AndroidPaint.setBlendMode with the raw BlendMode value. */
fun AndroidPaint.setBlendMode(mode: Int) {
    blendMode = BlendMode(mode)
}
