@file:Suppress("UNCHECKED_CAST")

package androidx.compose.ui.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints

// Renamed holders of androidx.compose.ui.layout that the first commit calls.

/** LayoutIdKt + LayoutModifierKt. */
object a_2 {
    /** Modifier.layout(measure); the block in compiled form (constraints as their packed Long). */
    @JvmStatic fun b(mod: Modifier, measure: Function3<*, *, *, *>): Modifier =
        mod.layout(measure as MeasureScope.(Measurable, Constraints) -> MeasureResult)
    /** Modifier.layoutId(layoutId). */
    @JvmStatic fun c(mod: Modifier, layoutId: Any): Modifier = mod.layoutId(layoutId)
}
