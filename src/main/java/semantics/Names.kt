/*
 * Gives shorter names to Compose semantics types and maps integer codes to accessibility roles.
 */
package semantics

import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

// Readable renamed names of androidx.compose.ui.semantics (see /work/shared/names.tsv).

typealias SemanticsAction<T> = AccessibilityAction<T>
typealias SemanticsConfig = SemanticsPropertyReceiver
typealias SemanticsKeys = SemanticsActions

/**
 * A shorthand for the OnClick semantics action key.
 */
val SemanticsActions.onClick get() = OnClick

/** SemanticsPropertiesKt.setRole with the Role's raw value (0 Button ... 6 DropdownList). */
object SemanticsRoles {
    /**
     * Codes 0 to 6 follow the order of the branches below, and any other code throws
     * IllegalArgumentException. Example: 3 sets Role.RadioButton.
     */
    @JvmStatic fun assign(receiver: SemanticsPropertyReceiver, role: Int) {
        receiver.role = when (role) {
            0 -> Role.Button
            1 -> Role.Checkbox
            2 -> Role.Switch
            3 -> Role.RadioButton
            4 -> Role.Tab
            5 -> Role.Image
            6 -> Role.DropdownList
            else -> throw IllegalArgumentException("Role $role")
        }
    }
}
