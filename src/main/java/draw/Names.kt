/*
 * Offers Compose clipping and dp-to-pixel conversion in forms that take plain values.
 */
package draw
import androidx.compose.ui.draw.*

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp

// Renamed names of androidx.compose.ui.draw (see /work/shared/names.tsv).

/** ClipKt. */
object ClipModifiers {
    @JvmStatic fun clip(mod: Modifier, shape: Shape): Modifier = mod.clip(shape)
}

/** ContentDrawScope; a Dp in compiled form is its Float. */
typealias ContentDrawer = ContentDrawScope
/**
 * Wraps the raw Float back into a Dp and converts it with this scope's density; for example, 8f at
 * density 2 gives 16 pixels.
 */
fun ContentDrawer.toPx(dp: Float) = Dp(dp).toPx()
