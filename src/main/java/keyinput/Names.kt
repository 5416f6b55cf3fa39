/*
 * Reads Compose key event fields from the platform KeyEvent, with visibility checks suppressed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package keyinput

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.type

typealias KeyInput = KeyEvent

val KeyEvent.nativeEvent: android.view.KeyEvent get() = nativeKeyEvent

/** KeyEvent_androidKt.getType on a native event: the raw KeyEventType (1 up, 2 down). */
object KeyInputs {
    /**
     * Wraps the platform event in a Compose KeyEvent and reads its type as the raw Int.
     */
    @JvmStatic fun type(event: android.view.KeyEvent): Int = KeyEvent(event).type.value
}
