package app.comments2
import androidx.compose.animation.*
import progress.*

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsOffsetLayer(
    private val progress: Animatable<Float, *>,
    private val range: Float,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        // Only negative progress shifts the layer; the shift is clamped to 0..range pixels, e.g. -50 with
        // range 100 gives 50.
        scope.translationX = (-progress.value / range).coerceIn(0f, 1f) * range
    }
}
