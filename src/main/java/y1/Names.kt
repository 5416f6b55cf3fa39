/*
 * Aliases KeyEvent and adds small conversions: the wrapped Android event under a, a key event's
 * type as a plain Int, and a Rect built from an Offset and a Size that each arrive packed in one
 * Long.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package y1

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type

// Renamed names of androidx.compose.ui.input.key and statics R8 merged with it (see /work/shared/names.tsv).

typealias b_2 = KeyEvent

/** KeyEvent.nativeKeyEvent. */
val KeyEvent.a: android.view.KeyEvent get() = nativeKeyEvent

/** KeyEvent_androidKt + RectKt + one icon cache (R8 merged). */
object c_2 {
    /** Cached Icons.Outlined.GroupAdd. */
    @JvmField var c: ImageVector? = null

    /** KeyEvent.type as its raw value: 0 Unknown, 1 KeyUp, 2 KeyDown. */
    @JvmStatic fun B(keyEvent: android.view.KeyEvent): Int = when (KeyEvent(keyEvent).type) {
        // Any type other than KeyUp or KeyDown, Unknown included, ends in the 0 branch.
        KeyEventType.KeyUp -> 1
        // Example: a native event with ACTION_DOWN wraps to KeyEventType.KeyDown and yields 2.
        KeyEventType.KeyDown -> 2
        else -> 0
    }

    /** Rect(offset, size), both packed as in compiled code. */
    @JvmStatic fun i(offset: Long, size: Long): Rect = Rect(Offset(offset), Size(size))
}
