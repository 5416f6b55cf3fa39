/*
 * Undoes a screen effect when it leaves the composition, with the action chosen by kind.
 */
package app.ui.effects

import androidx.compose.runtime.DisposableEffectResult
import app.chat.ItemListViewModel

/**
 * What a screen's effect undoes when it leaves: [kind] 6 marks the conversation list
 * ([ItemListViewModel]) as no longer visible.
 */
class DisposeHandle(private val target: Any, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            // Only kind 6 acts. The target must then be an ItemListViewModel, or the cast throws.
            // Any other kind is a no-op.
            6 -> (target as ItemListViewModel).visible.value = false
        }
    }
}
