/*
 * Gives short names to Compose layout types and to the measure, layout and coordinate calls that
 * callers make with packed values.
 */
package e2
import androidx.compose.ui.layout.*

import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.unit.Constraints

// Renamed names of androidx.compose.ui.layout (see /work/shared/names.tsv).

typealias j = ContentScale
typealias q0 = Placeable

/** ContentScale.Companion. */
object i_2 {
    /**
     * Scales content uniformly so that it fits inside the bounds.
     */
    @JvmField val a: ContentScale = ContentScale.Fit
    /**
     * Scales content uniformly to fill the bounds, cropping whatever overflows.
     */
    @JvmField val b: ContentScale = ContentScale.Crop
}

/** Measurable. */
typealias g0_2 = Measurable
/**
 * Unpacks the Long into Constraints before measuring, so the Long must be a value packed by
 * Constraints.
 */
fun g0_2.A(constraints: Long): Placeable = measure(Constraints(constraints))

/** MeasureScope. */
typealias j0_2 = MeasureScope
/**
 * Casts the untyped alignment-line map and placement block to the types that layout expects, then
 * builds the measure result.
 */
@Suppress("UNCHECKED_CAST")
fun j0_2.e0(width: Int, height: Int, alignmentLines: Map<*, *>, placementBlock: Function1<*, *>): MeasureResult =
    layout(width, height, alignmentLines as Map<androidx.compose.ui.layout.AlignmentLine, Int>,
        placementBlock as Placeable.PlacementScope.() -> Unit)

/** PinnableContainerKt. */
object o0 {
    // The composition local that holds the pinnable container, if there is one.
    @JvmField val a = LocalPinnableContainer
}

/** LayoutCoordinatesKt. */
object w0_2 {
    /**
     * The bounds of these coordinates in the root's coordinate space.
     */
    @JvmStatic fun e(coordinates: LayoutCoordinates) = coordinates.boundsInRoot()
}

/** Placeable.PlacementScope. */
typealias p0 = Placeable.PlacementScope
