/*
 * Holds one class that implements eight one-argument conversions selected by kind, exposed as
 * shared companion instances. Kind 0 turns a PackedColor into a Vector4 after converting it to
 * ColorSpaceSet.vectorSpace. Kinds 2 and 3 map PackedSize to Vector2 and back, and kind 1 returns
 * its input. The other kinds only type-check their input and return a constant: a spring spec, 0,
 * or SpecDefaults.defaultSpec.
 */
package app.ui.animation
import transitions.*
import graphics.*
import colorspaces.*

import colorspaces.ColorSpaceSet
import graphics.PackedColor
import graphics.PackedSize
import graphics.Packing
import kotlin.jvm.internal.Lambda
import transitions.Segment
import transitions.Specs
import transitions.Vector2
import transitions.Vector4

class ValueConverter(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        var result = value
        when (kind) {
            0 -> {
                val converted = PackedColor.convert((result as PackedColor).packed, ColorSpaceSet.vectorSpace)
                val red = PackedColor.red(converted)
                val green = PackedColor.green(converted)
                val blue = PackedColor.blue(converted)
                val alpha = PackedColor.alpha(converted)
                // Alpha comes first in the vector, then red, green and blue.
                return Vector4(alpha, red, green, blue)
            }
            1 -> {
                // Identity
            }
            2 -> {
                val packed = (result as PackedSize).packed
                // There is no early return here, so the vector falls through to the final return.
                result = Vector2(PackedSize.width(packed), PackedSize.height(packed))
            }
            3 -> {
                val vector = result as Vector2
                val packed = Packing.pack(vector.first, vector.second)
                return PackedSize(packed)
            }
            4 -> {
                result as Segment
                return Specs.spring(0.0f, null, 7)
            }
            // The cast throws for a non-Number input. Otherwise the result is 0 whatever the
            // value.
            5 -> {
                (result as Number).toInt()
                return 0
            }
            6 -> {
                (result as Number).toInt()
                return 0
            }
            else -> {
                result as Segment
                return SpecDefaults.defaultSpec
            }
        }
        return result
    }

    companion object {
        /**
         * All instances are built with arity 1, and kind alone decides behaviour: rectToFloats
         * runs the color conversion and offsetToPair returns its input.
         */
        @JvmField val rectToFloats = ValueConverter(1, 0)
        @JvmField val offsetToPair = ValueConverter(1, 1)
        @JvmField val sizeConverter = ValueConverter(1, 2)
        @JvmField val pointConverter = ValueConverter(1, 3)
        @JvmField val dpConverter = ValueConverter(1, 4)
        @JvmField val intConverter = ValueConverter(1, 5)
        @JvmField val zeroIntConverter = ValueConverter(1, 6)
        @JvmField val vectorConverter = ValueConverter(1, 7)
    }
}
