/*
 * Reaches a text field's selection manager and builds context-menu click handlers that each run
 * one editing action and then close the menu.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")

package editing
import androidx.compose.foundation.*

import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.contextmenu.close
import androidx.compose.foundation.text.selection.TextFieldSelectionManager

// Renamed names of androidx.compose.foundation.text (see /work/shared/names.tsv).

/** TextFieldSelectionManager. */
typealias SelectionManager = TextFieldSelectionManager
/**
 * Whether the field accepts edits.
 */
fun SelectionManager.isActive() = enabled
fun SelectionManager.value() = value

/** The onClick of a text field context menu item: 0 cut, 1 copy, 2 paste, 3 select all; then the menu closes. */
fun MenuAction(menuState: ContextMenuState, manager: TextFieldSelectionManager, kind: Int): () -> Unit = {
    when (kind) {
        // Copies the selection to the clipboard and removes it from the text.
        0 -> manager.cut()
        // The false argument leaves the selection in place after copying.
        1 -> manager.copy(false)
        // Any kind outside 0 to 2 falls through to select all, so an unknown kind never throws.
        2 -> manager.paste()
        else -> manager.selectAll()
    }
    menuState.close()
}
