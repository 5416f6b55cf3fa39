/*
 * Static entry points that let callers without Kotlin call shapes reach Compose and Coil
 * functions. Offsets travel as packed Long values, and a text style is resolved against a layout
 * direction. Modifiers are clipped to a shape, and saveable state is remembered inside a composer
 * that the caller passes in. The two nullable fields hold vector icons for reuse; they start null
 * and nothing here sets them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package tb
import modifier.*
import androidx.compose.ui.draw.*

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.util.packFloats
import app.ui3.runComposable
import coil.size.Scale
import coil.size.Size
import coil.util.DrawableUtils

// Renamed names of statics R8 merged into one class (see /work/shared/names.tsv).

/** A function object from compiled code taken as a function type: unchecked, no arity check. */
private fun <T> Any?.cast(): T = this as T

/** OffsetKt, TextStyleKt, ClipKt, RememberSaveableKt, coil DrawableUtils and two icon caches (R8 merged). */
object b_2 {
    /** Cached Icons.Filled.MoreVert. */
    @JvmField var b: ImageVector? = null
    /** Cached Icons.Outlined.Flag. */
    @JvmField var d_3: ImageVector? = null

    /** Offset(x, y), packed as in compiled code. */
    @JvmStatic fun l(x: Float, y: Float): Long = packFloats(x, y)

    /** Offset.isSpecified of a packed Offset. */
    @JvmStatic fun O(offset: Long): Boolean = Offset(offset).isSpecified

    /**
     * Fills the style's unset fields with defaults, and the layout direction decides the
     * direction-dependent ones, such as text direction.
     */
    @JvmStatic fun W(style: TextStyle, direction: LayoutDirection): TextStyle = resolveDefaults(style, direction)

    /**
     * Content that falls outside the shape is cut off when drawn.
     */
    @JvmStatic fun z(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /**
     * rememberSaveable(inputs, saver/key, init, composer, changed, default): R8 kept one of saver
     * and key; the callers default both (mask bits 1 and 2).
     */
    @JvmStatic fun V(inputs: Array<out Any?>, key: String?, init: Function0<*>, composer: Composer, changed: Int, default: Int): Any? {
        // The value is assigned inside the composable lambda and returned after runComposable, so
        // it stays null if that lambda does not run.
        var value: Any? = null
        runComposable(composer, 0) {
            // A set mask bit 4 drops the caller's key, so the state is keyed by its place in the
            // composition. When any of the inputs changes, init runs again and replaces the stored
            // value. The init cast is unchecked, so a function object of another shape fails only
            // when it is invoked.
            value = rememberSaveable(*inputs, key = if (default and 4 != 0) null else key, init = init.cast<() -> Any>())
        }
        return value
    }

    /**
     * Coil renders the drawable into a bitmap of the given config, fitted to size according to
     * scale. allowInexactSize lets Coil accept a size other than the one asked for.
     */
    @JvmStatic fun F(drawable: Drawable, config: Bitmap.Config, size: Size, scale: Scale, allowInexactSize: Boolean): Bitmap =
        DrawableUtils.convertToBitmap(drawable, config, size, scale, allowInexactSize)
}
