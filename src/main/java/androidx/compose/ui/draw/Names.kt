@file:Suppress("UNCHECKED_CAST")

package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope

// Renamed holders of androidx.compose.ui.draw that the first commit calls.

/** DrawModifierKt. */
object a_2 {
    /** Modifier.drawBehind(onDraw). */
    @JvmStatic fun a(mod: Modifier, onDraw: Function1<*, *>): Modifier =
        mod.drawBehind(onDraw as DrawScope.() -> Unit)
    /** Modifier.drawWithContent(onDraw). */
    @JvmStatic fun c(mod: Modifier, onDraw: Function1<*, *>): Modifier =
        mod.drawWithContent(onDraw as ContentDrawScope.() -> Unit)
}
