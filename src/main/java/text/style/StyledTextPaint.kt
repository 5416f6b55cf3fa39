/*
 * Extends TextPaint with cached copies of the last applied blend mode, brush, shadow, draw style
 * and decoration, so each apply method changes the underlying paint only when its input differs
 * from the cached value. Settings the plain Paint API lacks go through an AndroidPaint wrapper
 * that is created lazily on first use. A null argument to the shadow, draw style or decoration
 * setter keeps the previous setting, but a null brush removes the shader.
 */
package text.style
import runtime.*
import drawscope.*
import geometry.*
import paint.*
import decoration.*
import android.support.v4.media.session.*
import graphics.*

import android.graphics.Paint
import android.graphics.Shader
import android.support.v4.media.session.multiplyAlpha
import android.text.TextPaint
import decoration.TextDecoration
import drawscope.DrawStyle
import drawscope.Fill
import drawscope.Stroke
import geometry.Offset
import geometry.Size
import graphics.Brush
import graphics.Shadow
import graphics.ShaderBrush
import graphics.SolidColor
import graphics.toArgb
import paint.AndroidPaint
import runtime.DerivedState
import runtime.derivedStateOf

class StyledTextPaint(flags: Int) : TextPaint(flags) {
    @JvmField
    var paintDelegate: AndroidPaint? = null

    /**
     * Last mode passed to the delegate. Because it starts at 0, a first call with 0 is skipped.
     */
    @JvmField
    var blendMode = 0
    @JvmField
    var shadow: Shadow? = null
    @JvmField
    var brush: Brush? = null
    /**
     * Holds a derived state that builds the shader lazily from brush and size. It is cleared
     * together with brush and shaderSize whenever a null brush or a specified solid color replaces
     * the shader.
     */
    @JvmField
    var shaderState: DerivedState? = null
    @JvmField
    var shaderSize: Size? = null
    @JvmField
    var drawStyle: DrawStyle? = null
    @JvmField
    var textDecoration: TextDecoration? = null

    fun getPaintDelegate(): AndroidPaint {
        var delegate = this.paintDelegate
        if (delegate == null) {
            delegate = AndroidPaint(this)
            this.paintDelegate = delegate
        }
        return delegate
    }

    fun applyBlendMode(blendMode: Int) {
        if (blendMode != this.blendMode) {
            getPaintDelegate().setBlendMode(blendMode)
            this.blendMode = blendMode
        }
    }

    fun applyBrush(brush: Brush?, size: Long, alpha: Float) {
        if (brush == null) {
            this.shaderState = null
            this.brush = null
            this.shaderSize = null
            setShader(null)
            return
        }

        // A solid color is folded into the paint color with alpha applied. Through applyColor this
        // also drops any shader, unless the result is the unspecified color.
        if (brush is SolidColor) {
            applyColor(multiplyAlpha(alpha, brush.value))
            return
        }

        if (brush is ShaderBrush) {
            val isSameBrush = this.brush == brush
            val hasSameSize = isSameBrush && this.shaderSize?.let { Size.equalsPacked(it.packedValue, size) } == true

            // 9205357640488583168L is the packed unspecified size
            if (!hasSameSize && size != 9205357640488583168L) {
                this.brush = brush
                this.shaderSize = Size(size)
                // Rebuilt only for a new brush or size. For example, calling twice with the same
                // ShaderBrush and size reuses the first derived state. A call with an unspecified
                // size keeps whatever state existed, which is null on a first call, so no shader
                // is set.
                this.shaderState = derivedStateOf { brush.createShader(size) }
            }

            getPaintDelegate().setShader(this.shaderState?.value as Shader?)
            ParagraphPainter.setAlphaClamped(this, alpha)
        }
    }

    fun applyColor(color: Long) {
        // 16L is the unspecified color
        if (color != 16L) {
            setColor(toArgb(color))
            this.shaderState = null
            this.brush = null
            this.shaderSize = null
            setShader(null)
        }
    }

    fun applyDrawStyle(drawStyle: DrawStyle?) {
        if (drawStyle == null) return

        if (this.drawStyle != drawStyle) {
            this.drawStyle = drawStyle

            // Other DrawStyle types are cached but change nothing on the paint.
            if (drawStyle == Fill) {
                setStyle(Paint.Style.FILL)
            } else if (drawStyle is Stroke) {
                // 1 is the stroke painting style
                getPaintDelegate().setStyle(1)
                getPaintDelegate().setStrokeWidth(drawStyle.width)
                (getPaintDelegate().internalPaint as Paint).strokeMiter = drawStyle.miter
                getPaintDelegate().setStrokeJoin(drawStyle.join)
                getPaintDelegate().setStrokeCap(drawStyle.cap)
                (getPaintDelegate().internalPaint as Paint).setPathEffect(null)
            }
        }
    }

    fun applyShadow(shadow: Shadow?) {
        if (shadow == null) return

        if (this.shadow != shadow) {
            this.shadow = shadow
            val sValue = Shadow.None

            if (shadow == sValue) {
                clearShadowLayer()
            } else {
                val radius = shadow.blurRadius
                // Android's setShadowLayer removes the layer when the radius is 0, so a zero blur
                // is raised to the smallest positive float to keep a sharp shadow.
                val extractedRadius = if (radius == 0.0f) Float.MIN_VALUE else radius

                setShadowLayer(
                    extractedRadius,
                    Offset.getX(shadow.offset),
                    Offset.getY(shadow.offset),
                    toArgb(shadow.color)
                )
            }
        }
    }

    fun applyTextDecoration(textDecoration: TextDecoration?) {
        if (textDecoration == null) return

        if (this.textDecoration != textDecoration) {
            this.textDecoration = textDecoration
            val mask = textDecoration.mask

            // bit 1 is underline, bit 2 is strike-through
            setUnderlineText((mask or 1) == mask)
            // For example, mask 3 sets both flags, and mask 2 gives strike-through only, because 2
            // or 1 is 3, not 2.
            setStrikeThruText((mask or 2) == mask)
        }
    }
}
