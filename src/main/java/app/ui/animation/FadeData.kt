package app.ui.animation
import transitions.*

import transitions.FiniteSpec

/**
 * Fade part of a TransitionData: the alpha faded from/to and its animation spec.
 */
data class FadeData(
  @JvmField val alpha: Float,
  @JvmField val animationSpec: FiniteSpec
)
