/*
 * Aliases and accessors that reach internal state of AnimatedContent: the map of target sizes, a
 * size modifier's size transform, the animation spec factory of a size transform, and a content
 * transform's z-index.
 */
@file:Suppress(
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE",
    "EXPOSED_PROPERTY_TYPE"
)

package transition
import androidx.compose.animation.*
import animation.*

import androidx.collection.MutableScatterMap
import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.SizeTransformImpl
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.IntSize

// Readable renamed names of androidx.compose.animation (see /work/shared/names.tsv).

typealias SizeTracker = AnimatedContentTransitionScopeImpl<Any?>
typealias TransformHolder = AnimatedContentTransitionScopeImpl<Any?>.SizeModifier
typealias SizeTransformSpec = SizeTransformImpl
typealias ZOrderHolder = ContentTransform
typealias StateTarget = SeekableTransitionState<Any?>

/** AnimatedContentTransitionScopeImpl.targetSizeMap. */
val AnimatedContentTransitionScopeImpl<Any?>.sizes: MutableScatterMap<Any?, State<IntSize>> get() = targetSizeMap

/** SizeModifier.sizeTransform. */
val AnimatedContentTransitionScopeImpl<Any?>.SizeModifier.spec: State<SizeTransform?> get() = sizeTransform

/** SizeTransformImpl.sizeAnimationSpec. */
val SizeTransformImpl.factory get() = sizeAnimationSpec

/** ContentTransform's targetContentZIndex (a float state there): `animation.currentValue()` reads it. */
val ContentTransform.animation: ContentTransform get() = this
/**
 * Returns the z-index at the moment of the read. Because it is backed by state, a read during
 * composition or layout is repeated when it changes. Content with the higher z-index draws on top.
 */
fun ContentTransform.currentValue(): Float = targetContentZIndex
