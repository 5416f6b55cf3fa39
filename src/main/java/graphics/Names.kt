/*
 * Gives names to Compose graphics types and converts between packed Longs and the Color and Size
 * value classes, for callers that hold them as raw bits. Each helper rebuilds the value class from
 * the Long, calls the Compose API, and packs the result back where it returns a value class. A
 * Color's Long is its ULong bits kept unchanged, so packing and then unpacking gives the same
 * color.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package graphics

import androidx.compose.ui.graphics.BlockGraphicsLayerModifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb as composeToArgb
import androidx.compose.ui.geometry.Size as ComposeSize
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

// Renamed names of androidx.compose.ui.graphics (see /work/shared/names.tsv). Compiled-form
// callers hold the value classes (Color, Size) as their packed Long.

typealias Brush = androidx.compose.ui.graphics.Brush
/**
 * Three names for one Brush type.
 */
typealias BrushSpec = androidx.compose.ui.graphics.Brush
typealias PaintBrush = androidx.compose.ui.graphics.Brush
typealias SolidColor = androidx.compose.ui.graphics.SolidColor
/**
 * Two names for one Shadow type.
 */
typealias Shadow = androidx.compose.ui.graphics.Shadow
typealias ShadowSpec = androidx.compose.ui.graphics.Shadow
/**
 * The drawable result of a shape at a given size.
 */
typealias OutlineShape = androidx.compose.ui.graphics.Outline

/** ShaderBrush. */
typealias ShaderBrush = androidx.compose.ui.graphics.ShaderBrush
/**
 * Unpacks the size so that the brush builds its shader for those bounds.
 */
fun ShaderBrush.createShader(size: Long) = createShader(ComposeSize(size))

/** Shape. */
typealias ShapeSpec = androidx.compose.ui.graphics.Shape
/**
 * The outline depends on size, layout direction and density, for example for corners given in dp.
 */
fun ShapeSpec.createOutline(size: Long, layoutDirection: LayoutDirection, density: Density) =
    createOutline(ComposeSize(size), layoutDirection, density)

/** ColorKt.toArgb. */
fun toArgb(color: Long): Int = Color(color.toULong()).composeToArgb()
/**
 * Converts to an sRGB ARGB int; for example, opaque red gives 0xFFFF0000.
 */
fun toArgb(color: Color): Int = color.composeToArgb()

/** Color. */
typealias PackedColor = Color
typealias ColorValue = Color
/**
 * The raw bits as a signed Long, which can be negative because the ULong bits are kept unchanged.
 */
val Color.packed: Long get() = value.toLong()
/**
 * The result is packed in the target color space.
 */
fun Color.Companion.convert(color: Long, colorSpace: ColorSpace): Long = Color(color.toULong()).convert(colorSpace).value.toLong()
fun Color.Companion.red(color: Long) = Color(color.toULong()).red
fun Color.Companion.green(color: Long) = Color(color.toULong()).green
fun Color.Companion.blue(color: Long) = Color(color.toULong()).blue
/**
 * Components come out in the color's own space; alpha runs from 0 to 1.
 */
fun Color.Companion.alpha(color: Long) = Color(color.toULong()).alpha

/** Size. */
typealias PackedSize = ComposeSize
/**
 * Width sits in the high 32 bits and height in the low 32 bits, both as Float bits.
 */
val ComposeSize.packed: Long get() = packedValue
fun ComposeSize.Companion.width(size: Long) = ComposeSize(size).width
fun ComposeSize.Companion.height(size: Long) = ComposeSize(size).height

/** SizeKt.Size(width, height), packed. */
object Packing {
    /**
     * For example, pack(100f, 50f) read back through width and height gives 100f and 50f.
     */
    @JvmStatic fun pack(width: Float, height: Float): Long = androidx.compose.ui.geometry.Size(width, height).packedValue
}

/** OutlineKt. */
object Outlines {
    /** drawOutline(outline, color) with the other arguments left to their defaults. */
    @JvmStatic fun draw(drawScope: DrawScope, outline: OutlineShape, color: Long) =
        drawScope.drawOutline(outline, Color(color.toULong()))
}

/** Color.Companion, packed. */
object Colors {
    /**
     * The same packed black as the one in the drawing package.
     */
    @JvmField val DEFAULT_FILL: Long = Color.Black.value.toLong()
}

/** BlockGraphicsLayerModifier. */
typealias BlockGraphicsNode = BlockGraphicsLayerModifier
