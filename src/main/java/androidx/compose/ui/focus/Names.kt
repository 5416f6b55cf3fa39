@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

// Renamed names of androidx.compose.ui.focus that the first commit calls.

/** FocusRequesterModifierKt. */
object a_2 {
    /** Modifier.focusRequester(focusRequester). */
    @JvmStatic fun a(focusRequester: FocusRequester): Modifier = Modifier.focusRequester(focusRequester)
}

/** The focus manager (LocalFocusManager). */
typealias b_2 = FocusManager
/** moveFocus(FocusDirection(direction)). */
fun b_2.d(direction: Int): Boolean = moveFocus(FocusDirection(direction))
